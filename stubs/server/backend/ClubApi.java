// Backend stand-in, club pages and account creation: the club's centres, texts and colours, each
// centre's news (services, advantages, club, installations, team, promotions, latest news) and contact, the
// promotion subscription and the SOAP service tgcustom.asmx (crearCuentaCampos creates a member in
// data/accounts.json with a temporary password). Club data in data/tgcustom.json.
package backend;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Registers club routes on Backend that read and update its tgcustom and accounts objects.
 * infoTgCustom pairs each centre with a generated colour scheme, and itemsNoticias looks up news
 * and contact by centre id. suscribirPromo records a subscription only after checking that the
 * promotion exists. soap parses crearCuentaCampos into a new member and a session.
 */
public class ClubApi {

    /** The colour keys of a centre's scheme (Custom.InicioSesion.Esquema). */
    private static final String[] SCHEME = {"color1", "color2", "color3", "color4", "f_Cabecera", "f_Direccion", "f_Horario",
            "f_ImparCentros", "f_ParCentros", "f_Telefono", "f_btn_Bienv_1", "f_btn_Bienv_2", "f_btn_Bienv_3", "f_btn_Bienv_4",
            "f_btn_Bienv_5", "f_btn_Bienv_6", "f_btn_Cabecera", "f_btn_Club", "f_btn_Conocenos", "f_btn_Entreno", "f_btn_Equipo",
            "f_btn_Inicio", "f_btn_Instalaciones", "f_btn_Login", "f_btn_Servicios", "f_btn_Ventajas", "f_ficha_Descripcion",
            "f_ficha_Promocion", "f_ficha_Titulo", "f_fondoCentro", "f_fondoEnviar", "f_fondoImpar", "f_fondoPar",
            "f_icono_Promocion", "f_menu_Inicio", "t_Bienv", "t_Cabecera", "t_ImparCentros", "t_ParCentros", "t_Parrafo",
            "t_ParrafoCentro", "t_ParrafoEnviar", "t_ParrafoImpar", "t_ParrafoPar", "t_btn_Bienv_1", "t_btn_Bienv_2",
            "t_btn_Bienv_3", "t_btn_Bienv_4", "t_btn_Bienv_5", "t_btn_Bienv_6", "t_btn_Club", "t_btn_Conocenos", "t_btn_Entreno",
            "t_btn_Equipo", "t_btn_Inicio", "t_btn_Instalaciones", "t_btn_Login", "t_btn_Servicios", "t_btn_Ventajas",
            "t_ficha_Descripcion_1", "t_ficha_Descripcion_2", "t_ficha_Promocion", "t_ficha_Titulo_1", "t_ficha_Titulo_2",
            "t_list_Titulo_1", "t_list_Titulo_2"};

    private final Backend b;

    private ClubApi(Backend b) {
        this.b = b;
    }

    public static void register(Backend b) {
        ClubApi api = new ClubApi(b);
        b.on("/tgcustom/getInfoTgCustom", api::infoTgCustom);
        b.on("/tgcustom/getItemsNoticias", api::itemsNoticias);
        b.on("/tgapi/tgcustom.asmx/suscribirPromo", api::suscribirPromo);
        b.on("/tgapi/tgcustom.asmx", api::soap);
    }

    JSONObject club()  throws Exception {
        return b.object("tgcustom");
    }

    /** The centres, texts and colour scheme of the club. */
    Backend.Reply infoTgCustom(Backend.Call call)  throws Exception {
        JSONArray esquema = new JSONArray();
        JSONArray centros = club().getJSONArray("centros");
        for (int i = 0; i < centros.length(); i++) {
            JSONObject e = new JSONObject().put("Id", i + 1).put("IdCentro", centros.getJSONObject(i).getInt("id")).put("Idioma", "es");
            for (String k : SCHEME) e.put(k, k.startsWith("t_") ? "#212121" : k.startsWith("f_btn") ? "#ff5169" : "#ffffff");
            esquema.put(e);
        }
        return Backend.wrap("0", new JSONObject().put("centros", centros)
                .put("textos", club().getJSONArray("textos")).put("esquema", esquema));
    }

    /** A centre's news and contact (POST {idCentro, itemsNoticias}). */
    Backend.Reply itemsNoticias(Backend.Call call) throws Exception {
        String idCentro = call.param("idCentro");
        JSONArray items = club().getJSONObject("itemsNoticias").optJSONArray(String.valueOf(idCentro));
        JSONArray contacta = club().getJSONObject("contacta").optJSONArray(String.valueOf(idCentro));
        return Backend.wrap("0", new JSONObject()
                .put("itemsNoticias", items == null ? new JSONArray() : items).put("itemsBorradas", new JSONArray())
                .put("contacta", contacta == null ? new JSONArray() : contacta).put("textos", club().getJSONArray("textos")));
    }

    /** Subscribes a member or a guest to a promotion; the subscription is kept in tgcustom.suscripciones. */
    Backend.Reply suscribirPromo(Backend.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject socio = body.optJSONObject("socio");
        if (socio == null || !promocion(body.optInt("idPromocion"))) return Backend.Reply.status(400, "{\"error\":\"socio e idPromocion\"}");
        String token = java.util.UUID.randomUUID().toString();
        club().getJSONArray("suscripciones").put(new JSONObject().put("idPromocion", body.getInt("idPromocion"))
                .put("idCentro", body.optInt("idCentro")).put("idSocio", body.optString("idSocio"))
                .put("tipoSocio", body.optInt("tipoSocio")).put("socio", socio).put("token", token));
        String d = new JSONObject().put("token", token).toString();
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("d", d).toString()));
    }

    /** True when {@code id} is a promotion (tipo 6) of one of the club's centres. */
    private boolean promocion(int id) throws Exception {
        JSONObject byCentre = club().getJSONObject("itemsNoticias");
        for (String centre : byCentre.keySet()) {
            JSONArray items = byCentre.getJSONArray(centre);
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getInt("id") == id && items.getJSONObject(i).getInt("tipo") == 6) return true;
            }
        }
        return false;
    }

    /** The SOAP 1.1 service: crearCuentaCampos creates the member; a bad e-mail or a known one is a Fault. */
    Backend.Reply soap(Backend.Call call) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(call.body.getBytes(StandardCharsets.UTF_8)));
        if (doc.getElementsByTagNameNS("*", "crearCuentaCampos").getLength() == 0) {
            return fault("soap:Client", "Operación desconocida");
        }
        String nombre = text(doc, "nombre"), email = text(doc, "email"), cp = text(doc, "cp");
        int idCentro = Integer.parseInt(text(doc, "idCentro").isEmpty() ? "0" : text(doc, "idCentro"));
        if (nombre.isEmpty() || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) {
            return fault("soap:Client", "Email no válido");
        }
        JSONArray members = b.object("accounts").getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (email.equalsIgnoreCase(members.getJSONObject(i).optString("email"))) return fault("soap:Client", "El email ya existe");
        }
        int id = 2000 + members.length();
        JSONObject m = new JSONObject().put("user", email).put("password", LoginApi.newPassword()).put("temporaryPassword", true)
                .put("idSocio", String.valueOf(id)).put("nombre", nombre).put("apellidos", text(doc, "apellidos"))
                .put("email", email).put("cp", cp).put("sexo", text(doc, "sexo"))
                .put("centres", new JSONArray().put(idCentro == 0 ? 12 : idCentro));
        members.put(m);
        String token = b.newSession(m);
        m.put("customToken", token);
        String d = new JSONObject().put("id", id).put("nombre", nombre).put("sexo", Integer.parseInt(text(doc, "sexo").isEmpty() ? "0" : text(doc, "sexo")))
                .put("email", email).put("cp", cp).put("token", token).toString();
        return soapReply("<crearCuentaCamposResponse xmlns=\"https://api.example/tgcustom/\"><crearCuentaCamposResult><d>"
                + escape(d) + "</d></crearCuentaCamposResult></crearCuentaCamposResponse>");
    }

    private static String text(Document doc, String name)  throws Exception {
        NodeList nodes = doc.getElementsByTagNameNS("*", name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    private static Backend.Reply fault(String code, String message)  throws Exception {
        return Backend.Reply.status(500, envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>"));
    }

    private static Backend.Reply soapReply(String body)  throws Exception {
        return Backend.Reply.status(200, envelope(body));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
