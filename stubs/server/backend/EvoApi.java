// Backend stand-in, EVO members' native app (part P13): profile and contracts, financials, FitCoins statement,
// messages (inbox, sent, read, send), suggestions and complaints, and the change of password, for the EVO session
// the EVO login hands out (the token comes as "Id"/"id").
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvoApi {
    private final Backend b;

    public EvoApi(Backend b) {
        this.b = b;
        b.on("/evo/perfil", this::perfil);
        b.on("/evo/financeiro", this::financeiro);
        b.on("/evo/fitcoins/extrato", this::fitcoins);
        b.on("/evo/mensagens/entrada", this::entrada);
        b.on("/evo/mensagens/saida", this::saida);
        b.on("/evo/mensagens/ler", this::ler);
        b.on("/evo/mensagens/enviar", this::enviar);
        b.on("/evo/sugestoes", this::sugestoes);
        b.on("/evo/perfil/alterar-senha", this::alterarSenha);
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

    Backend.Reply perfil(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return Backend.Reply.status(401, "{\"error\":\"true\"}");
        String id = cliente(m);
        JSONObject p = data().getJSONObject("perfil").optJSONObject(id);
        if (p == null) p = new JSONObject().put("fitCoin", "0").put("foto", "").put("contrato", "").put("desde", 0L).put("fim", 0L);
        JSONArray contratos = new JSONArray();
        JSONArray toSign = data().getJSONArray("contratosAssinar");
        for (int i = 0; i < toSign.length(); i++) contratos.put(new JSONObject(toSign.getJSONObject(i).toString()).put("ID_CLIENTE", id));
        JSONObject evo = m.optJSONObject("evo");
        return Backend.Reply.json(new JSONObject().put("fitCoin", p.getString("fitCoin")).put("ContratosAssinar", contratos)
                .put("Clientes", new JSONObject().put("FOTO", p.getString("foto")).put("NOME", (m.optString("nombre") + " " + m.optString("apellidos")).trim())
                        .put("ID_CLIENTE_W12", evo == null ? "" : evo.optString("idW12")).put("ID_CLIENTE", id))
                .put("DadosAcademia", new JSONObject().put("NOME_FILIAL", evo == null ? "" : evo.optString("filialName"))
                        .put("DS_CONTRATO", p.getString("contrato")).put("DT_CADASTRO", date(p.getLong("desde"))).put("FIM", date(p.getLong("fim")))));
    }

    Backend.Reply financeiro(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        return Backend.Reply.json(data().getJSONArray("financeiro"));
    }

    Backend.Reply fitcoins(Backend.Call call) throws Exception {
        if (member(call) == null) return Backend.Reply.status(401, "[]");
        return Backend.Reply.json(data().getJSONArray("fitcoins"));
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
}
