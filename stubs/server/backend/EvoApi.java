// Backend stand-in, EVO members' native app: profile and contracts, financials, FitCoins statement,
// messages (inbox, sent, read, send), suggestions and complaints, the change of password, agenda, academies,
// product orders, workouts and their series, WOD and WOD scores, for the EVO session the EVO login hands out
// (the token comes as "Id"/"id"), and the logout that ends it.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvoApi {
    private final Backend b;

    public static void register(Backend b) {
        new EvoApi(b);
    }

    private EvoApi(Backend b) {
        this.b = b;
        b.on("/evo/perfil", this::perfil);
        b.on("/evo/financeiro", this::financeiro);
        b.on("/evo/fitcoins/extrato", this::fitcoins);
        b.on("/evo/mensagens/entrada", this::entrada);
        b.on("/evo/mensagens/saida", this::saida);
        b.on("/evo/mensagens/ler", this::ler);
        b.on("/evo/mensagens/enviar", this::enviar);
        b.on("/evo/mensagens/destinatarios", this::destinatarios);
        b.on("/evo/sugestoes", this::sugestoes);
        b.on("/evo/perfil/alterar-senha", this::alterarSenha);
        b.on("/evo/agenda", this::agenda);
        b.on("/evo/academia", this::academia);
        b.on("/evo/treinos", call -> member(call) == null ? Backend.Reply.status(401, "[]") : Backend.Reply.json(own("treinos", member(call))));
        b.on("/evo/contrato", this::contrato);
        b.on("/evo/contrato/assinar", this::assinar);
        b.on("/evo/academia/alterar", this::alterarAcademia);
        b.on("/evo/agenda/agendamentos-max", call -> member(call) == null ? Backend.Reply.status(401, "") : Backend.Reply.text(perfil(member(call)).optString("agendamentosMax")));
        b.on("/evo/agenda/participar", this::participar);
        b.on("/evo/agenda/nao-participar", this::naoParticipar);
        b.on("/evo/agenda/presenca-agendamento", this::presenca);
        b.on("/evo/agenda/presenca-turma", this::presenca);
        b.on("/evo/encomendas/produtos", this::produtos);
        b.on("/evo/encomendas", this::encomendas);
        b.on("/evo/encomendas/salvar", this::salvarEncomenda);
        b.on("/evo/encomendas/eliminar", this::eliminarEncomenda);
        b.on("/evo/treinos/exercicios", this::exercicios);
        b.on("/evo/treinos/serie", this::exercicios);
        b.on("/evo/treinos/finalizar", this::finalizarTreino);
        b.on("/evo/treinos/proxima-serie", this::proximaSerie);
        b.on("/evo/wod/series", this::wodSeries);
        b.on("/evo/wod/exercicios", this::wodExercicios);
        b.on("/evo/wod/finalizar", this::finalizarWod);
        b.on("/evo/wod/placar", this::placar);
        b.on("/evo/logout", call -> Backend.Reply.json(new JSONObject().put("success", String.valueOf(b.sessions.remove(String.valueOf(call.param("token"))) != null))));
    }

    JSONObject data() throws Exception {
        return b.object("evo");
    }

    JSONObject member(Backend.Call call) throws Exception {
        for (String name : new String[] {"Id", "id", "ID"}) {
            JSONObject m = call.user(name);
            if (m != null) return m;
        }
        return null;
    }

    static String cliente(JSONObject m) throws Exception {
        JSONObject evo = m.optJSONObject("evo");
        return evo != null ? evo.optString("idCliente", m.optString("idSocio")) : m.optString("idSocio");
    }

    static String date(long millis) {
        return "/Date(" + millis + ")/";
    }

    JSONObject perfil(JSONObject m) throws Exception {
        JSONObject p = data().getJSONObject("perfil").optJSONObject(cliente(m));
        return p != null ? p : new JSONObject().put("fitCoin", "0").put("foto", "").put("contrato", "").put("desde", 0L).put("fim", 0L);
    }

    Backend.Reply perfil(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "{\"error\":\"true\"}");
        String id = cliente(m);
        JSONObject p = perfil(m);
        JSONArray contratos = new JSONArray();
        JSONArray toSign = data().getJSONArray("contratosAssinar");
        for (int i = 0; i < toSign.length(); i++) if (toSign.getJSONObject(i).getString("ID_CLIENTE").equals(id)) contratos.put(toSign.getJSONObject(i));
        JSONObject evo = m.optJSONObject("evo");
        return Backend.Reply.json(new JSONObject().put("fitCoin", p.getString("fitCoin")).put("ContratosAssinar", contratos)
                .put("Clientes", new JSONObject().put("FOTO", p.getString("foto")).put("NOME", (m.optString("nombre") + " " + m.optString("apellidos")).trim())
                        .put("ID_CLIENTE_W12", evo == null ? "" : evo.optString("idW12")).put("ID_CLIENTE", id))
                .put("DadosAcademia", new JSONObject().put("NOME_FILIAL", evo == null ? "" : evo.optString("filialName"))
                        .put("DS_CONTRATO", p.getString("contrato")).put("DT_CADASTRO", date(p.getLong("desde"))).put("FIM", date(p.getLong("fim")))));
    }

    /** The member's entries of the data list {@code name} (keyed by the EVO client id). */
    JSONArray own(String name, JSONObject m) throws Exception {
        JSONArray list = data().getJSONObject(name).optJSONArray(cliente(m));
        return list != null ? list : new JSONArray();
    }

    Backend.Reply financeiro(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "[]");
        // each entry falls due on the 10th of the month "meses" away from this one
        JSONArray out = new JSONArray(), all = own("financeiro", m);
        for (int i = 0; i < all.length(); i++) {
            JSONObject f = all.getJSONObject(i);
            if ("true".equals(call.query.get("apenasMes")) && f.getInt("meses") != 0) continue;
            java.time.LocalDate due = java.time.LocalDate.now().withDayOfMonth(10).plusMonths(f.getInt("meses"));
            out.put(new JSONObject(f.toString()).put("DT_LANCAMENTO", date(dayMillis(due.withDayOfMonth(1)))).put("DT_VENCIMENTO", date(dayMillis(due))));
        }
        return Backend.Reply.json(out);
    }

    Backend.Reply fitcoins(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        return Backend.Reply.json(own("fitcoins", member(call)));
    }

    JSONObject funcionario(String id) throws Exception {
        JSONArray list = data().getJSONArray("funcionarios");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("ID_FUNCIONARIO").equals(id)) return list.getJSONObject(i);
        return new JSONObject().put("ID_FUNCIONARIO", id).put("NOME", "");
    }

    Backend.Reply entrada(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "[]");
        String id = cliente(m);
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("mensagens");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject msg = all.getJSONObject(i);
            if (!msg.getString("para").equals(id)) continue;
            JSONObject body = new JSONObject().put("TITULO", msg.getString("TITULO")).put("MENSAGEM", msg.getString("MENSAGEM"))
                    .put("DATA_ENVIO", date(msg.getLong("DATA"))).put("FUNCIONARIOS", funcionario(msg.getString("de")).toString());
            out.put(new JSONObject().put("ID_MENSAGEM", msg.getString("ID_MENSAGEM")).put("FL_LIDO", msg.getString("FL_LIDO"))
                    .put("FUNCIONARIOS_MENSAGENS", body.toString()));
        }
        return Backend.Reply.json(out);
    }

    Backend.Reply saida(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "{}");
        String id = cliente(m);
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("mensagens");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject msg = all.getJSONObject(i);
            if (!msg.getString("de").equals(id)) continue;
            out.put(new JSONObject().put("ID_MENSAGEM", msg.getString("ID_MENSAGEM")).put("NOME_FUNCIONARIO", funcionario(msg.getString("para")).getString("NOME"))
                    .put("TITULO", msg.getString("TITULO")).put("DATA_ENVIO", date(msg.getLong("DATA"))));
        }
        return Backend.Reply.json(new JSONObject().put("LISTA_MENSAGENS", out.toString()));
    }

    Backend.Reply ler(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "");
        JSONArray all = data().getJSONArray("mensagens");
        int read = 0;
        for (String key : call.query.keySet()) {
            if (!key.startsWith("ids_mensagens")) continue;
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("ID_MENSAGEM").equals(call.query.get(key))) {
                    all.getJSONObject(i).put("FL_LIDO", "true");
                    read++;
                }
            }
        }
        return Backend.Reply.text(String.valueOf(read));
    }

    Backend.Reply enviar(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.json(new JSONObject().put("error", "true"));
        JSONObject body = call.json();
        JSONArray all = data().getJSONArray("mensagens");
        all.put(new JSONObject().put("ID_MENSAGEM", String.valueOf(903 + all.length())).put("de", cliente(m)).put("para", body.optString("para"))
                .put("TITULO", body.optString("titulo")).put("MENSAGEM", body.optString("mensagem")).put("DATA", System.currentTimeMillis())
                .put("FL_LIDO", "false"));
        return Backend.Reply.json(new JSONObject().put("error", "false"));
    }

    Backend.Reply destinatarios(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "{}");
        JSONObject consultor = data().getJSONArray("funcionarios").getJSONObject(0), professor = data().getJSONArray("funcionarios").getJSONObject(1);
        return Backend.Reply.json(new JSONObject().put("Id_mensagem", String.valueOf(call.param("id_mesagem"))).put("Id_funcionario", String.valueOf(call.param("id_funcionario")))
                .put("Titulo", String.valueOf(call.param("titulo"))).put("Professor", professor.getString("NOME")).put("Consultor", consultor.getString("NOME"))
                .put("id_consultor", consultor.getString("ID_FUNCIONARIO")).put("id_professor", professor.getString("ID_FUNCIONARIO")).put("Para", String.valueOf(call.param("para"))));
    }

    Backend.Reply sugestoes(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.json(new JSONObject().put("error", "true"));
        JSONObject body = call.json();
        data().getJSONArray("sugestoes").put(new JSONObject().put("cliente", cliente(m)).put("texto", body.optString("txt"))
                .put("sugestao", body.opt("Sugestao")));
        return Backend.Reply.json(new JSONObject().put("error", "false"));
    }

    Backend.Reply alterarSenha(Backend.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject accounts = b.object("accounts");
        JSONArray members = accounts == null ? new JSONArray() : accounts.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            if (m.getString("user").equals(body.optString("UserName")) && m.getString("password").equals(body.optString("OldPassword"))
                    && body.optString("NewPassword").equals(body.optString("ConfirmPasswrd"))) {
                m.put("password", body.getString("NewPassword"));
                return Backend.Reply.json(new JSONObject().put("error", "false"));
            }
        }
        return Backend.Reply.status(400, new JSONObject().put("error", "true").toString());
    }

    // ---- agenda (classes of the day, join, leave, queue, tell whether one goes)

    JSONObject aula(String id) throws Exception {
        JSONArray list = data().getJSONArray("agenda");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        return null;
    }

    static boolean has(JSONArray a, String v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (a.getString(i).equals(v)) return true;
        return false;
    }

    static void drop(JSONArray a, String v) throws Exception {
        for (int i = a.length() - 1; i >= 0; i--) if (a.getString(i).equals(v)) a.remove(i);
    }

    Backend.Reply agenda(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "[]");
        String me = cliente(m);
        java.time.LocalDate day = BookingApi.parseDate(call.query.getOrDefault("dtAgendamento", java.time.LocalDate.now().toString()));
        JSONArray out = new JSONArray();
        JSONArray list = data().getJSONArray("agenda");
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            java.time.LocalDate date = java.time.LocalDate.now().plusDays(a.getInt("dayOffset"));
            if (!date.equals(day)) continue;
            JSONArray in = a.getJSONArray("matriculados"), queue = a.getJSONArray("fila");
            boolean mine = a.getString("Tipo").equals("1") && has(in, me);
            out.put(new JSONObject().put("id", a.getString("id")).put("descricao", a.getString("descricao")).put("Tipo", a.getString("Tipo"))
                    .put("inicio", a.getString("inicio")).put("periodo", a.getString("periodo"))
                    .put("DtInicio", "/Date(" + date.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() + ")/")
                    .put("qtdMatriculados", String.valueOf(in.length())).put("lotacaoMax", String.valueOf(a.getInt("lotacaoMax")))
                    .put("fila", String.valueOf(has(queue, me))).put("participacao", String.valueOf(has(in, me) || has(queue, me)))
                    .put("permite_participar", String.valueOf(a.getString("Tipo").equals("2")))
                    .put("meuAgendamento", mine ? (has(a.getJSONArray("ausentes"), me) ? "2" : "1") : "0")
                    .put("fl_nao_irei", String.valueOf(has(a.getJSONArray("ausentes"), me))));
        }
        return Backend.Reply.json(out);
    }

    Backend.Reply participar(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        JSONObject a = aula(call.query.get("idTurma"));
        if (m == null || a == null) return Backend.Reply.json(new JSONObject().put("FL_RETORNO", "false"));
        String me = cliente(m);
        synchronized (this) {
            JSONArray in = a.getJSONArray("matriculados");
            if (has(in, me) || has(a.getJSONArray("fila"), me)) return Backend.Reply.json(new JSONObject().put("FL_RETORNO", "false"));
            if (in.length() < a.getInt("lotacaoMax")) in.put(me);
            else a.getJSONArray("fila").put(me);
        }
        return Backend.Reply.json(new JSONObject().put("FL_RETORNO", "true"));
    }

    Backend.Reply naoParticipar(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        JSONObject a = aula(call.query.get("idTurma"));
        if (m == null || a == null) return Backend.Reply.text("False");
        String me = cliente(m);
        synchronized (this) {
            JSONArray in = a.getJSONArray("matriculados"), queue = a.getJSONArray("fila");
            boolean was = has(in, me) || has(queue, me);
            drop(in, me);
            drop(queue, me);
            if (in.length() < a.getInt("lotacaoMax") && queue.length() > 0) {
                in.put(queue.getString(0));
                queue.remove(0);
            }
            return Backend.Reply.text(was ? "True" : "False");
        }
    }

    Backend.Reply presenca(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        String id = call.query.containsKey("idTurma") ? call.query.get("idTurma") : call.query.get("idAgenda");
        JSONObject a = aula(id);
        if (m == null || a == null) return Backend.Reply.text("False");
        String me = cliente(m);
        JSONArray away = a.getJSONArray("ausentes");
        drop(away, me);
        if ("false".equals(call.query.get("fl_irei"))) away.put(me);
        return Backend.Reply.text("True");
    }

    // ---- my academy, change academy

    static JSONObject filial(Backend b, String byName, String byId) throws Exception {
        JSONArray list = b.object("evo").getJSONArray("filiais");
        for (int i = 0; i < list.length(); i++) {
            JSONObject f = list.getJSONObject(i);
            if (f.getString("NOME").equals(byName) || f.getString("ID_ACADEMIA").equals(byId)) return f;
        }
        return null;
    }

    Backend.Reply academia(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "{}");
        JSONObject evo = m.optJSONObject("evo");
        JSONObject f = filial(b, evo == null ? "" : evo.optString("filialName"), null);
        JSONArray list = new JSONArray();
        JSONArray all = data().getJSONArray("filiais");
        for (int i = 0; i < all.length(); i++) {
            list.put(new JSONObject().put("ID_ACADEMIA", all.getJSONObject(i).getString("ID_ACADEMIA")).put("NOME", all.getJSONObject(i).getString("NOME")));
        }
        return Backend.Reply.json(new JSONObject().put("lstFiliais", list).put("LON", f.getString("LON")).put("LAT", f.getString("LAT"))
                .put("EMAIL_RESPOSTA", f.getString("EMAIL_RESPOSTA")).put("EVO_MOBILE_TITULO", f.getString("NOME"))
                .put("TELEFONE", f.getString("TELEFONE")).put("ENDERECO", f.getString("ENDERECO")));
    }

    Backend.Reply alterarAcademia(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        JSONObject f = filial(b, null, call.param("idAcademia"));
        if (m == null || !m.has("evo") || f == null) return Backend.Reply.json(new JSONObject().put("auth", "false").put("token", "").put("messageResult", "Sessão expirada"));
        JSONObject evo = m.getJSONObject("evo");
        evo.put("filialName", f.getString("NOME"));
        return Backend.Reply.json(new JSONObject().put("auth", "true").put("token", call.param("Id")).put("messageResult", "").put("idPais", "1")
                .put("idioma", "pt").put("authorizations", evo.has("authorizations") ? evo.getJSONObject("authorizations").toString() : "").put("picture", "").put("name", m.optString("nombre")).put("novaGrade", f.optBoolean("novaGrade"))
                .put("filialName", f.getString("NOME")).put("IdW12", evo.optString("idW12")).put("IdCliente", evo.optString("idCliente")));
    }

    // ---- contract (load, sign)

    Backend.Reply contrato(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "{}");
        String id = String.valueOf(call.param("IdClienteContrato"));
        JSONObject c = data().getJSONObject("contratos").optJSONObject(id);
        if (c == null) return Backend.Reply.status(404, "{}");
        return Backend.Reply.json(new JSONObject().put("Retorno", new JSONObject().put("CONTRATO", c.getString("CONTRATO")).toString())
                .put("IdClienteContrato", id).put("flAceito", c.getString("flAceito")).put("flCancelado", "false").put("dtAceito", c.getString("dtAceito")));
    }

    Backend.Reply assinar(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.json(new JSONObject().put("success", "false"));
        String id = String.valueOf(call.param("ID_CLIENTE_CONTRATO"));
        JSONObject c = data().getJSONObject("contratos").optJSONObject(id);
        if (c == null) return Backend.Reply.json(new JSONObject().put("success", "false"));
        c.put("flAceito", String.valueOf(call.param("FL_CONCORDA"))).put("dtAceito", java.time.LocalDate.now().toString());
        JSONArray toSign = data().getJSONArray("contratosAssinar");
        for (int i = toSign.length() - 1; i >= 0; i--) if (toSign.getJSONObject(i).getString("ID_CLIENTE_CONTRATO").equals(id)) toSign.remove(i);
        return Backend.Reply.json(new JSONObject().put("success", "true"));
    }

    // ---- product orders (encomendas): products on offer, my orders, order one, drop one

    Backend.Reply produtos(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        return Backend.Reply.json(data().getJSONArray("produtos"));
    }

    JSONObject produto(String id) throws Exception {
        JSONArray list = data().getJSONArray("produtos");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("ID_ITEM_ESTOQUE").equals(id)) return list.getJSONObject(i);
        return null;
    }

    static long dayMillis(java.time.LocalDate d) {
        return d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    Backend.Reply encomendas(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "[]");
        String me = cliente(m);
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean onlyMonth = "true".equals(call.query.get("apenasMes"));
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("encomendas");
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (!e.getString("cliente").equals(me)) continue;
            java.time.LocalDate pedido = today.minusDays(e.optInt("diasAtras")), retirada = java.time.LocalDate.parse(e.getString("retirada"));
            if (e.has("pedido")) pedido = java.time.LocalDate.parse(e.getString("pedido"));
            if (onlyMonth && pedido.isBefore(today.minusMonths(1))) continue;
            JSONObject p = produto(e.getString("produto"));
            out.put(new JSONObject().put("ID_PRODUTO_ENCOMENDA", e.getString("id")).put("ID_PRODUTO", e.getString("produto"))
                    .put("DS_ITEM_ESTOQUE", p == null ? "" : p.getString("DS_ITEM_ESTOQUE")).put("QUANTIDADE", e.getString("quantidade"))
                    .put("DT_RETIRADA", date(dayMillis(retirada))).put("DT_REQUISICAO", date(dayMillis(pedido)))
                    .put("CLIENTE", (m.optString("nombre") + " " + m.optString("apellidos")).trim()).put("STATUS", e.getString("status")));
        }
        return Backend.Reply.json(out);
    }

    Backend.Reply salvarEncomenda(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        JSONObject p = produto(String.valueOf(call.param("IdProduto")));
        int quantidade;
        java.time.LocalDate retirada;
        try {
            quantidade = Integer.parseInt(String.valueOf(call.param("Quantidade")).trim());
            String[] d = String.valueOf(call.param("DataRetirada")).replace(" ", "").split("/");
            retirada = java.time.LocalDate.of(Integer.parseInt(d[2]), Integer.parseInt(d[1]), Integer.parseInt(d[0]));
        } catch (Exception e) {
            return Backend.Reply.json(new JSONObject().put("sucesso", "false"));
        }
        if (m == null || p == null || quantidade <= 0) return Backend.Reply.json(new JSONObject().put("sucesso", "false"));
        synchronized (this) {
            JSONArray all = data().getJSONArray("encomendas");
            int id = 811;
            for (int i = 0; i < all.length(); i++) id = Math.max(id, Integer.parseInt(all.getJSONObject(i).getString("id")) + 1);
            all.put(new JSONObject().put("id", String.valueOf(id)).put("cliente", cliente(m)).put("produto", p.getString("ID_ITEM_ESTOQUE"))
                    .put("quantidade", String.valueOf(quantidade)).put("retirada", retirada.toString()).put("pedido", java.time.LocalDate.now().toString())
                    .put("status", "Pendente"));
        }
        return Backend.Reply.json(new JSONObject().put("sucesso", "true"));
    }

    Backend.Reply eliminarEncomenda(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.json(new JSONObject().put("sucesso", "false"));
        String me = cliente(m), id = String.valueOf(call.param("IdProdutoEncomenda"));
        synchronized (this) {
            JSONArray all = data().getJSONArray("encomendas");
            for (int i = 0; i < all.length(); i++) {
                JSONObject e = all.getJSONObject(i);
                if (e.getString("id").equals(id) && e.getString("cliente").equals(me)) {
                    all.remove(i);
                    return Backend.Reply.json(new JSONObject().put("sucesso", "true"));
                }
            }
        }
        return Backend.Reply.json(new JSONObject().put("sucesso", "false"));
    }

    // ---- my workouts: a series' exercises, finish it, the next series of the rotation

    Backend.Reply exercicios(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        String serie = String.valueOf(call.param("idSerie")).trim();
        JSONArray list = data().getJSONObject("series").optJSONArray(serie);
        JSONArray out = new JSONArray();
        for (int i = 0; list != null && i < list.length(); i++) out.put(new JSONObject(list.getJSONObject(i).toString()).put("ID_SERIE", serie));
        return Backend.Reply.json(out);
    }

    Backend.Reply finalizarTreino(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        String serie = call.param("IdSerie");
        if (m == null || serie == null || !data().getJSONObject("series").has(serie)) return Backend.Reply.status(400, new JSONObject().put("success", "false").toString());
        data().getJSONArray("treinosFeitos").put(new JSONObject().put("cliente", cliente(m)).put("serie", serie)
                .put("observacao", String.valueOf(call.param("Observacao"))).put("dia", java.time.LocalDate.now().toString()));
        return Backend.Reply.json(new JSONObject().put("success", "true"));
    }

    Backend.Reply proximaSerie(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "");
        String me = cliente(m), last = null;
        JSONArray done = data().getJSONArray("treinosFeitos");
        for (int i = 0; i < done.length(); i++) if (done.getJSONObject(i).getString("cliente").equals(me)) last = done.getJSONObject(i).getString("serie");
        JSONArray treinos = own("treinos", m);
        int next = 0;
        for (int i = 0; i < treinos.length(); i++) if (treinos.getJSONObject(i).getString("ID_SERIE").equals(last)) next = (i + 1) % treinos.length();
        return Backend.Reply.text(treinos.getJSONObject(next).getString("ID_SERIE"));
    }

    // ---- WOD: the crossfit series, a series' items, post a score, the scoreboard of a day

    Backend.Reply wodSeries(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        JSONArray out = new JSONArray();
        JSONArray wods = data().getJSONArray("wods");
        for (int i = 0; i < wods.length(); i++) out.put(new JSONObject().put("idSerie", wods.getJSONObject(i).getString("idSerie")).put("nome", wods.getJSONObject(i).getString("nome")));
        return Backend.Reply.json(out);
    }

    JSONObject wod(String id) throws Exception {
        JSONArray wods = data().getJSONArray("wods");
        for (int i = 0; i < wods.length(); i++) if (wods.getJSONObject(i).getString("idSerie").equals(id)) return wods.getJSONObject(i);
        return null;
    }

    Backend.Reply wodExercicios(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "{}");
        JSONObject w = wod(String.valueOf(call.param("idSerie")));
        JSONArray out = new JSONArray();
        JSONArray itens = w == null ? new JSONArray() : w.getJSONArray("itens");
        for (int i = 0; i < itens.length(); i++) {
            JSONObject it = itens.getJSONObject(i);
            out.put(new JSONObject().put("ID_SERIE", w.getString("idSerie")).put("ID_ITEM_SERIE", w.getString("idSerie") + "0" + (i + 1))
                    .put("EXERCICIO", it.getString("EXERCICIO")).put("REPETICAO", it.getString("REPETICAO")).put("CARGA", it.getString("CARGA"))
                    .put("INTERVALO", it.getString("INTERVALO")).put("POSICAO", String.valueOf(i + 1)).put("VEZES", it.getString("VEZES"))
                    .put("OBSERVACAO", it.getString("OBSERVACAO")).put("ORDEM", String.valueOf(i + 1)).put("MAXORDEM", String.valueOf(itens.length()))
                    .put("ID_EXERCICIO", it.getString("ID_EXERCICIO")).put("DESCRICAO", w.getString("nome")).put("VIDEO_URL", "").put("SUCESSO", "true"));
        }
        return Backend.Reply.json(new JSONObject().put("lstSerieItens", out));
    }

    Backend.Reply finalizarWod(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        JSONObject w = wod(String.valueOf(call.param("IdSerie")));
        if (m == null || w == null) return Backend.Reply.json(new JSONObject().put("success", "false"));
        synchronized (this) {
            JSONArray placar = data().getJSONArray("placar");
            placar.put(new JSONObject().put("ID_CLIENTE", cliente(m)).put("CLIENTE", (m.optString("nombre") + " " + m.optString("apellidos")).trim())
                    .put("ID_SERIE", w.getString("idSerie")).put("ROUNDS", String.valueOf(call.param("rounds"))).put("REPETICOES", String.valueOf(call.param("repeticoes")))
                    .put("TEMPO", String.valueOf(call.param("tempo"))).put("TIPO_PESO_WOD", String.valueOf(call.param("TIPO_PESO_WOD")))
                    .put("OBSERVACAO", String.valueOf(call.param("Observacao"))).put("ID_TREINO", String.valueOf(951 + placar.length()))
                    .put("dia", java.time.LocalDate.now().toString()));
        }
        return Backend.Reply.json(new JSONObject().put("success", "true"));
    }

    Backend.Reply placar(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "{}");
        java.time.LocalDate day;
        try {
            String[] d = String.valueOf(call.param("Data")).replace(" ", "").split("-");
            day = java.time.LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        } catch (Exception e) {
            return Backend.Reply.json(new JSONObject().put("Placar", new JSONArray()));
        }
        String tipo = String.valueOf(call.param("TIPO_PESO_WOD"));
        JSONArray out = new JSONArray();
        JSONArray placar = data().getJSONArray("placar");
        for (int i = 0; i < placar.length(); i++) {
            JSONObject p = placar.getJSONObject(i);
            java.time.LocalDate dia = p.has("dia") ? java.time.LocalDate.parse(p.getString("dia")) : java.time.LocalDate.now().minusDays(p.optInt("diasAtras"));
            if (!dia.equals(day) || (!tipo.equals("-1") && !tipo.isEmpty() && !tipo.equals("null") && !tipo.equals(p.getString("TIPO_PESO_WOD")))) continue;
            JSONObject w = wod(p.getString("ID_SERIE"));
            String nome = w == null ? "" : w.getString("nome");
            out.put(new JSONObject().put("IMAGEM", "").put("ID_SERIE", p.getString("ID_SERIE")).put("SERIE", nome).put("CLIENTE", p.getString("CLIENTE"))
                    .put("ROUNDS", p.getString("ROUNDS")).put("REPETICOES", p.getString("REPETICOES")).put("ID_TREINO", p.getString("ID_TREINO"))
                    .put("TEMPO", p.getString("TEMPO")).put("DATA", date(dayMillis(dia))).put("ID_CLIENTE", p.getString("ID_CLIENTE")).put("TREINO", nome));
        }
        return Backend.Reply.json(new JSONObject().put("Placar", out));
    }
}
