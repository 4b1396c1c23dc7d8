/*
 * Holds one logged-in user's session data and per-user feature switches, and carries them between
 * Android components. The JSONObject constructor fills the fields from a server response and falls
 * back to defaults when keys are missing or malformed. The no-argument constructor sets those same
 * defaults, and the long positional constructor sets fields directly from its arguments. The
 * Parcel constructor and writeToParcel must move the fields in exactly the same order and widths,
 * because a Parcel stores no field names; CREATOR links them. Everything else is plain get/set
 * access to the fields.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so an instance can travel inside an Intent or Bundle and be rebuilt on the
 * other side through CREATOR instead of through Java serialization.
 */
public class Usuario implements Parcelable
{

    /**
     * The fields from here through premios are public and also have getters and setters, so direct
     * field writes and setter calls change the same storage and either route is seen by the other.
     */
    public int idCentro;
    public String nombre;
    public String accessToken;
    public String nombreWEB;
    public String idioma;
    public boolean propia;
    public int idUnidad;
    /**
     * Stored as an int rather than a boolean. The no-argument constructor never assigns it, so a
     * default instance holds Java's 0.
     */
    public int conEmail;
    public boolean horarioVisible;
    public String customCss;
    public boolean perfilApp;
    public String integracionDieta;
    public String chat;
    public String lopd;
    public String premios;
    /**
     * From here on the fields are private and only reachable through the accessors below, except
     * for the constructors and the Parcel code.
     */
    private String tipoReserva;
    private String reservas;
    private String lopdDieta;
    private String tokenEvo;
    private String tgBand;
    private String nombreTgband;
    private String idSocio;
    private String loyaltyPermission;
    private boolean isQrActive;
    private boolean forzarLoginTG;
    private boolean activateMenuTrainingym;
    private boolean isHideCapacityAndAvailabilityMobile;
    private String tipoReservaSecundaria;
    private boolean isActivateMenuOnlyLoyalty;
    private boolean isActiveHealthScore;
    private boolean isActiveQuestionnaires;
    private boolean isTemporalPassword;
    private boolean NEmail;
    private String email;
    private boolean aceptada_lopd;
    /**
     * An integer setting whose default is 1 in both the no-argument constructor and the JSON
     * fallback, not 0.
     */
    private int primerDia;
    private boolean isModuleHealthActive;
    private boolean isActiveFitQuest;
    private boolean isMindfulnessActive;
    private boolean isActiveNagi;
    private boolean isActiveBtScale;
    private boolean isActiveGoFitPlus;
    /**
     * Defaults to 2 in the no-argument constructor and again in the JSON failure path, so a user
     * built without server data reports version 2.
     */
    private int bookingVersion;
    private boolean isVirtualSectionActive;
    /**
     * Kept as the raw string from the response and never parsed in this class; any structure
     * inside it is for the caller to read.
     */
    private String jsonVirtualSection;
    private boolean isActiveOnboarding;
    private boolean isAnsweredOnboarding;
    /**
     * The three task counters are stored exactly as received. This class does not compute
     * percentageTasks from the other two or check that completed is at most total.
     */
    private int totalTasks;
    private int totalCompletedTasks;
    private int percentageTasks;
    private String streamingChannel;
    /**
     * Filled from the JSON key uriPublicCapacity, not from a key named after the field, so a
     * rename on either side breaks the mapping.
     */
    private String urlControlCapacity;
    private boolean isPremium;

    /**
     * Sets every field except conEmail to a non-null default. Strings start as empty strings
     * rather than null, so calls such as length() or equals() on a fresh instance do not throw.
     * Most flags start false, but activateMenuTrainingym, isModuleHealthActive, isActiveOnboarding
     * and isAnsweredOnboarding start true.
     */
    public Usuario()
    {
        this.idCentro = 0;
        this.nombre = "";
        this.accessToken = "";
        this.nombreWEB = "";
        this.idioma = "";
        this.propia = false;
        this.idUnidad = 0;
        this.horarioVisible = false;
        this.customCss = "";
        this.perfilApp = false;
        this.integracionDieta = "";
        this.chat = "";
        this.lopd = "";
        this.premios = "";
        this.tipoReserva = "";
        this.reservas = "";
        this.lopdDieta = "";
        this.tokenEvo = "";
        this.tgBand = "";
        this.nombreTgband = "";
        this.idSocio = "";
        this.loyaltyPermission = "";
        this.isQrActive = false;
        this.forzarLoginTG = false;
        // Unlike most flags this one defaults to true, and the JSON failure path resets it to true
        // as well.
        this.activateMenuTrainingym = true;
        this.isHideCapacityAndAvailabilityMobile = false;
        this.tipoReservaSecundaria = "";
        this.isActivateMenuOnlyLoyalty = false;
        this.isActiveHealthScore = false;
        this.isActiveQuestionnaires = false;
        this.isTemporalPassword = false;
        this.NEmail = false;
        this.email = "";
        this.aceptada_lopd = false;
        this.primerDia = 1;
        this.isModuleHealthActive = true;
        this.isActiveFitQuest = false;
        this.isMindfulnessActive = false;
        this.isActiveNagi = false;
        this.isActiveBtScale = false;
        this.isActiveGoFitPlus = false;
        this.bookingVersion = 2;
        this.isVirtualSectionActive = false;
        this.jsonVirtualSection = "";
        // Both onboarding flags start true here and in the JSON failure path.
        this.isActiveOnboarding = true;
        this.isAnsweredOnboarding = true;
        this.totalTasks = 0;
        this.totalCompletedTasks = 0;
        this.percentageTasks = 0;
        this.streamingChannel = "";
        this.urlControlCapacity = "";
        this.isPremium = false;
    }

    /**
     * Reads the required keys in a fixed order inside one try block. The first missing or badly
     * typed key jumps straight to the outer catch, so every later read is skipped. Three optional
     * keys at the end have their own inner try blocks. Although the signature declares
     * JSONException, the outer catch handles any Exception, so these reads never propagate a parse
     * error to the caller.
     */
    public Usuario(JSONObject jsonObj) throws JSONException
    {
        try
        {
            // org.json getInt and getBoolean throw JSONException when the key is absent or the
            // value cannot be coerced. getInt accepts numeric strings such as "5", and getBoolean
            // accepts the strings "true" and "false" in any case.
            this.idCentro = jsonObj.getInt("idCentro");
            // getString converts non-string JSON values to text, so a number such as 12 arrives as
            // "12", while a missing key throws.
            this.nombre = jsonObj.getString("nombre");
            this.accessToken = jsonObj.getString("accessToken");
            this.nombreWEB = jsonObj.getString("nombreWEB");
            this.idioma = jsonObj.getString("idioma");
            this.propia = jsonObj.getBoolean("propia");
            this.idUnidad = jsonObj.getInt("idUnidad");
            this.conEmail = jsonObj.getInt("conEmail");
            this.horarioVisible = jsonObj.getBoolean("horarioVisible");
            this.customCss = jsonObj.getString("customCss");
            this.perfilApp = jsonObj.getBoolean("perfilApp");
            this.integracionDieta = jsonObj.getString("integracionDieta");
            this.chat = jsonObj.getString("chat");
            this.lopd = jsonObj.getString("lopd");
            this.premios = jsonObj.getString("premios");
            this.tipoReserva = jsonObj.getString("tipoReserva");
            this.reservas = jsonObj.getString("tipoReserva");
            this.lopdDieta = jsonObj.getString("lopdDieta");
            this.tokenEvo = jsonObj.getString("tokenEvo");
            this.tgBand = jsonObj.getString("tgBand");
            this.nombreTgband = jsonObj.getString("nombreTgband");
            this.idSocio = jsonObj.getString("idSocio");
            this.loyaltyPermission = jsonObj.getString("loyaltyPermission");
            this.isQrActive = jsonObj.getBoolean("isQrActive");
            this.forzarLoginTG = jsonObj.getBoolean("forzarLoginTG");
            this.activateMenuTrainingym = jsonObj.getBoolean("activateMenuTrainingym");
            this.isHideCapacityAndAvailabilityMobile = jsonObj.getBoolean("isHideCapacityAndAvailabilityMobile");
            this.tipoReservaSecundaria = jsonObj.getString("tipoReservaSecundaria");
            this.isActivateMenuOnlyLoyalty = jsonObj.getBoolean("isActivateMenuOnlyLoyalty");
            this.isActiveHealthScore = jsonObj.getBoolean("isActiveHealthScore");
            this.isActiveQuestionnaires = jsonObj.getBoolean("isActiveQuestionnaires");
            this.isTemporalPassword = jsonObj.getBoolean("isTemporalPassword");
            this.NEmail = jsonObj.getBoolean("NEmail");
            this.email = jsonObj.getString("email");
            this.aceptada_lopd = jsonObj.getBoolean("aceptada_lopd");
            // If the server sends primerDia as a non-numeric string, getInt throws here. Control
            // then passes to the outer catch, which resets primerDia and every field after it to
            // its default.
            this.primerDia = jsonObj.getInt("primerDia");
            this.isModuleHealthActive = jsonObj.getBoolean("isModuleHealthActive");
            this.isActiveFitQuest = jsonObj.getBoolean("isActiveFitQuest");
            this.isMindfulnessActive = jsonObj.getBoolean("isMindfulnessActive");
            this.isActiveNagi = jsonObj.getBoolean("isActiveNagi");
            this.isActiveBtScale = jsonObj.getBoolean("isActiveBtScale");
            this.isActiveGoFitPlus = jsonObj.getBoolean("isActiveGoFitPlus");
            this.bookingVersion = jsonObj.getInt("bookingVersion");
            this.isVirtualSectionActive = jsonObj.getBoolean("isVirtualSectionActive");
            this.jsonVirtualSection = jsonObj.getString("jsonVirtualSection");
            // The JSON key is spelled isActiveOnBoarding with a capital B, which differs from the
            // field name. The server key must match this spelling exactly, or the lookup throws
            // and sends control to the fallback path.
            this.isActiveOnboarding = jsonObj.getBoolean("isActiveOnBoarding");
            this.isAnsweredOnboarding = jsonObj.getBoolean("isAnsweredOnboarding");
            this.totalTasks = jsonObj.getInt("totalTasks");
            this.totalCompletedTasks = jsonObj.getInt("totalCompletedTasks");
            this.percentageTasks = jsonObj.getInt("percentageTasks");
            // Each optional key has its own try block, so its absence does not count as a failure
            // of the whole response. For example, a response that lacks streamingChannel but has
            // everything else keeps all parsed values and stores "" for this field alone.
            try {
                this.streamingChannel = jsonObj.getString("streamingChannel");
            } catch (Exception e){
                e.printStackTrace();
                this.streamingChannel = "";
            }
            // A missing uriPublicCapacity key prints a stack trace and leaves urlControlCapacity
            // as "", and the other fields are unaffected.
            try {
                this.urlControlCapacity = jsonObj.getString("uriPublicCapacity");
            } catch (Exception e){
                e.printStackTrace();
                this.urlControlCapacity = "";
            }
            // A missing or non-boolean isPremium quietly becomes false. Unlike the two blocks
            // above, this one prints no stack trace.
            try {
                this.isPremium = jsonObj.getBoolean("isPremium");
            } catch (Exception e){
                this.isPremium = false;
            }
        }
        catch (Exception e)
        {
            // Reached when any required read above fails. The fields from integracionDieta through
            // isPremium are reset to the same defaults the no-argument constructor uses. The
            // fields before integracionDieta are not touched here, so they keep any value already
            // read before the failure; any not yet reached stay at Java's null, 0 or false.
            e.printStackTrace();
            this.integracionDieta = "";
            this.chat = "";
            this.lopd = "";
            this.premios = "";
            this.tipoReserva = "";
            this.reservas = "";
            this.lopdDieta = "";
            this.tokenEvo = "";
            this.tgBand = "";
            this.nombreTgband = "";
            this.idSocio = "";
            this.loyaltyPermission = "";
            this.isQrActive = false;
            this.forzarLoginTG = false;
            this.activateMenuTrainingym = true;
            this.isHideCapacityAndAvailabilityMobile = false;
            this.tipoReservaSecundaria = "";
            this.isActivateMenuOnlyLoyalty = false;
            this.isActiveHealthScore = false;
            this.isActiveQuestionnaires = false;
            this.isTemporalPassword = false;
            this.NEmail = false;
            this.email = "";
            this.aceptada_lopd = false;
            this.primerDia = 1;
            this.isModuleHealthActive = true;
            this.isActiveFitQuest = false;
            this.isMindfulnessActive = false;
            this.isActiveNagi = false;
            this.isActiveBtScale = false;
            this.isActiveGoFitPlus = false;
            this.bookingVersion = 2;
            this.isVirtualSectionActive = false;
            this.jsonVirtualSection = "";
            this.isActiveOnboarding = true;
            this.isAnsweredOnboarding = true;
            this.totalTasks = 0;
            this.totalCompletedTasks = 0;
            this.percentageTasks = 0;
            this.streamingChannel = "";
            this.urlControlCapacity = "";
            this.isPremium = false;
        }
    }

    /**
     * Assigns each argument to the field of the same meaning in strict positional order, with no
     * null checks or validation. Because so many adjacent parameters share a type, swapping two
     * String or boolean arguments compiles without error and silently stores values in the wrong
     * fields. The loyaltiPermission argument fills loyaltyPermission, and isActiveOnBoarding fills
     * isActiveOnboarding.
     */
    public Usuario(int idCentro, String nombre, String accessToken, String nombreWEB, String idioma, boolean propia,
                   int idUnidad, int conEmail, boolean horarioVisible, String customCss,
                   boolean perfilApp, String integracionDieta, String chat, String lopd, String premios,
                   String reservas, String lopdDieta, String tokenEvo, String tgBand, String nombreTgband,
                   String idSocio, String loyaltiPermission, boolean isQrActive, boolean forzarLoginTG,
                   boolean activateMenuTrainingym, boolean isHideCapacityAndAvailabilityMobile,
                   String tipoReservaSecundaria, boolean isActivateMenuOnlyLoyalty,
                   boolean isActiveHealthScore, boolean isActiveQuestionnaires, boolean isTemporalPassword,
                   boolean NEmail, String email, boolean aceptada_lopd, int primerDia, boolean isModuleHealthActive,
                   boolean isActiveFitQuest, boolean isMindfulnessActive, boolean isActiveNagi, boolean isActiveBtScale,
                   boolean isActiveGoFitPlus, int bookingVersion, boolean isVirtualSectionActive, String jsonVirtualSection,
                   boolean isActiveOnBoarding, boolean isAnsweredOnboarding, int totalTasks, int totalCompletedTasks,
                   int percentageTasks, String streamingChannel, String urlControlCapacity, boolean isPremium)
    {
        // Calls Object's constructor, which has no effect beyond what Java would do implicitly.
        super();
        this.idCentro = idCentro;
        this.nombre = nombre;
        this.accessToken = accessToken;
        this.nombreWEB = nombreWEB;
        this.idioma = idioma;
        this.propia = propia;
        this.idUnidad = idUnidad;
        this.conEmail = conEmail;
        this.horarioVisible = horarioVisible;
        this.customCss = customCss;
        this.perfilApp = perfilApp;
        this.integracionDieta = integracionDieta;
        this.chat = chat;
        this.lopd = lopd;
        this.premios = premios;
        this.reservas = reservas;
        this.lopdDieta = lopdDieta;
        this.tokenEvo = tokenEvo;
        this.tgBand = tgBand;
        this.nombreTgband = nombreTgband;
        this.idSocio = idSocio;
        this.loyaltyPermission = loyaltiPermission;
        this.isQrActive = isQrActive;
        this.forzarLoginTG = forzarLoginTG;
        this.activateMenuTrainingym = activateMenuTrainingym;
        this.isHideCapacityAndAvailabilityMobile = isHideCapacityAndAvailabilityMobile;
        this.tipoReservaSecundaria = tipoReservaSecundaria;
        this.isActivateMenuOnlyLoyalty = isActivateMenuOnlyLoyalty;
        this.isActiveHealthScore = isActiveHealthScore;
        this.isActiveQuestionnaires = isActiveQuestionnaires;
        this.isTemporalPassword = isTemporalPassword;
        this.NEmail = NEmail;
        this.email = email;
        this.aceptada_lopd = aceptada_lopd;
        this.primerDia = primerDia;
        this.isModuleHealthActive = isModuleHealthActive;
        this.isActiveFitQuest = isActiveFitQuest;
        this.isMindfulnessActive = isMindfulnessActive;
        this.isActiveNagi = isActiveNagi;
        this.isActiveBtScale = isActiveBtScale;
        this.isActiveGoFitPlus = isActiveGoFitPlus;
        this.bookingVersion = bookingVersion;
        this.isVirtualSectionActive = isVirtualSectionActive;
        this.jsonVirtualSection = jsonVirtualSection;
        // The parameter name uses a capital B, but the value lands in the same isActiveOnboarding
        // field that both onboarding getters return.
        this.isActiveOnboarding = isActiveOnBoarding;
        this.isAnsweredOnboarding = isAnsweredOnboarding;
        this.totalTasks = totalTasks;
        this.totalCompletedTasks = totalCompletedTasks;
        this.percentageTasks = percentageTasks;
        this.streamingChannel = streamingChannel;
        this.urlControlCapacity = urlControlCapacity;
        this.isPremium = isPremium;
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them. A
     * Parcel holds a bare sequence of values with no names, so if any read here is added, removed
     * or reordered without the matching write, every later field gets misaligned data. For
     * example, reading an int where a string was written corrupts everything after it.
     */
    protected Usuario(Parcel in) {
        idCentro = in.readInt();
        nombre = in.readString();
        accessToken = in.readString();
        nombreWEB = in.readString();
        idioma = in.readString();
        // Booleans travel as single bytes. Any non-zero byte reads back as true, which matches the
        // 1 or 0 written on the other side.
        propia = in.readByte() != 0;
        idUnidad = in.readInt();
        conEmail = in.readInt();
        horarioVisible = in.readByte() != 0;
        customCss = in.readString();
        perfilApp = in.readByte() != 0;
        integracionDieta = in.readString();
        chat = in.readString();
        lopd = in.readString();
        premios = in.readString();
        // reservas is read before tipoReserva, which is the reverse of their declaration order.
        // This is correct only because writeToParcel writes them in that same reversed order.
        reservas = in.readString();
        tipoReserva = in.readString();
        lopdDieta = in.readString();
        tokenEvo = in.readString();
        tgBand = in.readString();
        nombreTgband = in.readString();
        idSocio = in.readString();
        loyaltyPermission = in.readString();
        isQrActive = in.readByte() != 0;
        forzarLoginTG = in.readByte() != 0;
        activateMenuTrainingym = in.readByte() != 0;
        isHideCapacityAndAvailabilityMobile = in.readByte() != 0;
        tipoReservaSecundaria = in.readString();
        isActivateMenuOnlyLoyalty = in.readByte() != 0;
        isActiveHealthScore = in.readByte() != 0;
        isActiveQuestionnaires = in.readByte() != 0;
        isTemporalPassword = in.readByte() != 0;
        NEmail = in.readByte() != 0;
        email = in.readString();
        aceptada_lopd = in.readByte() != 0;
        primerDia = in.readInt();
        isModuleHealthActive = in.readByte() != 0;
        isActiveFitQuest = in.readByte() != 0;
        isMindfulnessActive = in.readByte() != 0;
        isActiveNagi = in.readByte() != 0;
        isActiveBtScale = in.readByte() != 0;
        isActiveGoFitPlus = in.readByte() != 0;
        bookingVersion = in.readInt();
        isVirtualSectionActive = in.readByte() != 0;
        jsonVirtualSection = in.readString();
        isActiveOnboarding = in.readByte() != 0;
        isAnsweredOnboarding = in.readByte() != 0;
        totalTasks = in.readInt();
        totalCompletedTasks = in.readInt();
        percentageTasks = in.readInt();
        // The last three values match the last three writes. A new field must be appended at the
        // same position on both sides to keep older reads aligned.
        streamingChannel = in.readString();
        urlControlCapacity = in.readString();
        isPremium = in.readByte() != 0;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor or any other special object that
     * Parcelable flags need to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idCentro);
        dest.writeString(nombre);
        dest.writeString(accessToken);
        dest.writeString(nombreWEB);
        dest.writeString(idioma);
        // Each boolean is encoded as the byte 1 for true and 0 for false. For example, propia set
        // to true writes 1, and the reader's != 0 test turns it back into true.
        dest.writeByte((byte) (propia ? 1 : 0));
        dest.writeInt(idUnidad);
        dest.writeInt(conEmail);
        dest.writeByte((byte) (horarioVisible ? 1 : 0));
        dest.writeString(customCss);
        dest.writeByte((byte) (perfilApp ? 1 : 0));
        dest.writeString(integracionDieta);
        dest.writeString(chat);
        dest.writeString(lopd);
        dest.writeString(premios);
        // Written before tipoReserva to mirror the read order in the Parcel constructor. Both
        // places must change together.
        dest.writeString(reservas);
        dest.writeString(tipoReserva);
        dest.writeString(lopdDieta);
        dest.writeString(tokenEvo);
        dest.writeString(tgBand);
        dest.writeString(nombreTgband);
        dest.writeString(idSocio);
        dest.writeString(loyaltyPermission);
        dest.writeByte((byte) (isQrActive ? 1 : 0));
        dest.writeByte((byte) (forzarLoginTG ? 1 : 0));
        dest.writeByte((byte) (activateMenuTrainingym ? 1 : 0));
        dest.writeByte((byte) (isHideCapacityAndAvailabilityMobile ? 1 : 0));
        dest.writeString(tipoReservaSecundaria);
        dest.writeByte((byte) (isActivateMenuOnlyLoyalty ? 1 : 0));
        dest.writeByte((byte) (isActiveHealthScore ? 1 : 0));
        dest.writeByte((byte) (isActiveQuestionnaires ? 1 : 0));
        dest.writeByte((byte) (isTemporalPassword ? 1 : 0));
        dest.writeByte((byte) (NEmail ? 1 : 0));
        dest.writeString(email);
        dest.writeByte((byte) (aceptada_lopd ? 1 : 0));
        // Ints are written at full width with writeInt and must be read back with readInt. Using
        // writeByte for one of them would shift every later value.
        dest.writeInt(primerDia);
        dest.writeByte((byte) (isModuleHealthActive ? 1 : 0));
        dest.writeByte((byte) (isActiveFitQuest ? 1 : 0));
        dest.writeByte((byte) (isMindfulnessActive ? 1 : 0));
        dest.writeByte((byte) (isActiveNagi ? 1 : 0));
        dest.writeByte((byte) (isActiveBtScale ? 1 : 0));
        dest.writeByte((byte) (isActiveGoFitPlus ? 1 : 0));
        dest.writeInt(bookingVersion);
        dest.writeByte((byte) (isVirtualSectionActive ? 1 : 0));
        dest.writeString(jsonVirtualSection);
        dest.writeByte((byte) (isActiveOnboarding ? 1 : 0));
        dest.writeByte((byte) (isAnsweredOnboarding ? 1 : 0));
        dest.writeInt(totalTasks);
        dest.writeInt(totalCompletedTasks);
        dest.writeInt(percentageTasks);
        dest.writeString(streamingChannel);
        dest.writeString(urlControlCapacity);
        // isPremium is the final value in the stream. The Parcel constructor reads it last as
        // well.
        dest.writeByte((byte) (isPremium ? 1 : 0));
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels a Usuario.
     * createFromParcel calls the Parcel constructor, and newArray builds typed arrays whose slots
     * start as null.
     */
    public static final Creator<Usuario> CREATOR = new Creator<Usuario>() {
        @Override
        public Usuario createFromParcel(Parcel in) {
            return new Usuario(in);
        }

        @Override
        public Usuario[] newArray(int size) {
            return new Usuario[size];
        }
    };

    /**
     * The getters and setters from here on read or write a single field with no checks. A setter
     * accepts null even though the constructors seed strings with "".
     */
    public String getTgBand() {
        return tgBand;
    }

    public void setTgBand(String tgBand) {
        this.tgBand = tgBand;
    }

    public String getNombreTgband() {
        return nombreTgband;
    }

    public void setNombreTgband(String nombreTgband) {
        this.nombreTgband = nombreTgband;
    }

    public String getReservas() {
        return reservas;
    }

    public void setReservas(String reservas) {
        this.reservas = reservas;
    }

    public String getPremios() {
        return premios;
    }

    public void setPremios(String premios) {
        this.premios = premios;
    }

    public String getLopd() {
        return lopd;
    }

    public void setLopd(String lopd) {
        this.lopd = lopd;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getIntegracionDieta() {
        return integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }

    public int getIdCentro() {
        return idCentro;
    }

    public void setIdCentro(int idCentro) {
        this.idCentro = idCentro;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) {
        this.nombreWEB = nombreWEB;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public boolean isPropia() {
        return propia;
    }

    public void setPropia(boolean propia) {
        this.propia = propia;
    }

    public int getIdUnidad() {
        return idUnidad;
    }

    public void setIdUnidad(int idUnidad) {
        this.idUnidad = idUnidad;
    }

    public int getConEmail() {
        return conEmail;
    }

    public void setConEmail(int conEmail) {
        this.conEmail = conEmail;
    }

    public boolean isHorarioVisible() {
        return horarioVisible;
    }

    public void setHorarioVisible(boolean horarioVisible) {
        this.horarioVisible = horarioVisible;
    }

    public String getCustomCss() {
        return customCss;
    }

    public void setCustomCss(String customCss) {
        this.customCss = customCss;
    }

    public boolean isPerfilApp() {
        return perfilApp;
    }

    public void setPerfilApp(boolean perfilApp) {
        this.perfilApp = perfilApp;
    }

    public String getLopdDieta() {
        return lopdDieta;
    }

    public void setLopdDieta(String lopdDieta) {
        this.lopdDieta = lopdDieta;
    }

    public String getTokenEvo() {
        return tokenEvo;
    }

    public void setTokenEvo(String tokenEvo) {
        this.tokenEvo = tokenEvo;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getLoyaltyPermission() {
        return loyaltyPermission;
    }

    /**
     * Returns tipoReserva, which the JSON constructor and the Parcel path fill. The positional
     * constructor does not assign it, so after that constructor it stays at Java's default.
     */
    public String getTipoReserva() {
        return tipoReserva;
    }

    public void setTipoReserva(String tipoReserva) {
        this.tipoReserva = tipoReserva;
    }

    /**
     * This setter writes the same loyaltyPermission field that the JSON key loyaltyPermission and
     * the positional argument loyaltiPermission fill.
     */
    public void setLoyaltyPermission(String loyaltyPermission) {
        this.loyaltyPermission = loyaltyPermission;
    }

    public boolean isQrActive() {
        return isQrActive;
    }

    /**
     * Takes the new value under the parameter name qrActive and assigns it to the isQrActive
     * field. The field and the getter share a name, so the assignment must target the field.
     */
    public void setQrActive(boolean qrActive) {
        isQrActive = qrActive;
    }

    public boolean isForzarLoginTG() {
        return forzarLoginTG;
    }

    public void setForzarLoginTG(boolean forzarLoginTG) {
        this.forzarLoginTG = forzarLoginTG;
    }

    public boolean isActivateMenuTrainingym() {
        return activateMenuTrainingym;
    }

    public void setActivateMenuTrainingym(boolean activateMenuTrainingym) {
        this.activateMenuTrainingym = activateMenuTrainingym;
    }

    public boolean isHideCapacityAndAvailabilityMobile() {
        return isHideCapacityAndAvailabilityMobile;
    }

    public void setHideCapacityAndAvailabilityMobile(boolean hideCapacityAndAvailabilityMobile) {
        isHideCapacityAndAvailabilityMobile = hideCapacityAndAvailabilityMobile;
    }

    public String getTipoReservaSecundaria() {
        return tipoReservaSecundaria;
    }

    public void setTipoReservaSecundaria(String tipoReservaSecundaria) {
        this.tipoReservaSecundaria = tipoReservaSecundaria;
    }

    public boolean isActivateMenuOnlyLoyalty() {
        return isActivateMenuOnlyLoyalty;
    }

    public void setActivateMenuOnlyLoyalty(boolean activateMenuOnlyLoyalty) {
        isActivateMenuOnlyLoyalty = activateMenuOnlyLoyalty;
    }

    public boolean isTemporalPassword() {
        return isTemporalPassword;
    }

    public void setTemporalPassword(boolean temporalPassword) {
        isTemporalPassword = temporalPassword;
    }

    /**
     * Returns the NEmail flag read from the JSON key NEmail. This flag is separate from the email
     * string and the conEmail integer, and the class does not link the three.
     */
    public boolean isNEmail() {
        return NEmail;
    }

    public void setNEmail(boolean NEmail) {
        this.NEmail = NEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAceptada_lopd() {
        return aceptada_lopd;
    }

    public void setAceptada_lopd(boolean aceptada_lopd) {
        this.aceptada_lopd = aceptada_lopd;
    }

    public boolean isActiveHealthScore() {
        return isActiveHealthScore;
    }

    public void setActiveHealthScore(boolean activeHealthScore) {
        isActiveHealthScore = activeHealthScore;
    }

    public boolean isActiveQuestionnaires() {
        return isActiveQuestionnaires;
    }

    public void setActiveQuestionnaires(boolean activeQuestionnaires) {
        isActiveQuestionnaires = activeQuestionnaires;
    }

    public int getPrimerDia() {
        return primerDia;
    }

    public void setPrimerDia(int primerDia) {
        this.primerDia = primerDia;
    }

    public boolean isModuleHealthActive() {
        return isModuleHealthActive;
    }

    public void setModuleHealthActive(boolean moduleHealthActive) {
        isModuleHealthActive = moduleHealthActive;
    }

    public boolean isActiveFitQuest() {
        return isActiveFitQuest;
    }

    public void setActiveFitQuest(boolean activeFitQuest) {
        isActiveFitQuest = activeFitQuest;
    }

    public boolean isMindfulnessActive() {
        return isMindfulnessActive;
    }

    public void setMindfulnessActive(boolean mindfulnessActive) {
        isMindfulnessActive = mindfulnessActive;
    }

    public boolean isActiveNagi() {
        return isActiveNagi;
    }

    public void setActiveNagi(boolean activeNagi) {
        isActiveNagi = activeNagi;
    }

    public boolean isActiveBtScale() {
        return isActiveBtScale;
    }

    public void setActiveBtScale(boolean activeBtScale) {
        isActiveBtScale = activeBtScale;
    }

    public boolean isActiveGoFitPlus() {
        return isActiveGoFitPlus;
    }

    public void setActiveGoFitPlus(boolean activeGoFitPlus) {
        isActiveGoFitPlus = activeGoFitPlus;
    }

    public int getBookingVersion() {
        return bookingVersion;
    }

    public void setBookingVersion(int bookingVersion) {
        this.bookingVersion = bookingVersion;
    }

    public boolean isVirtualSectionActive() {
        return isVirtualSectionActive;
    }

    public void setVirtualSectionActive(boolean virtualSectionActive) {
        isVirtualSectionActive = virtualSectionActive;
    }

    public String getJsonVirtualSection() {
        return jsonVirtualSection;
    }

    public void setJsonVirtualSection(String jsonVirtualSection) {
        this.jsonVirtualSection = jsonVirtualSection;
    }

    /**
     * Returns the same isActiveOnboarding field as isActiveOnboarding() further down, so the two
     * differently cased getters always agree.
     */
    public boolean isActiveOnBoarding() {
        return isActiveOnboarding;
    }

    /**
     * Writes the same field as setActiveOnboarding further down. Calling either one changes what
     * both onboarding getters return.
     */
    public void setActiveOnBoarding(boolean activeOnBoarding) {
        isActiveOnboarding = activeOnBoarding;
    }

    public boolean isAnsweredOnboarding() {
        return isAnsweredOnboarding;
    }

    public void setAnsweredOnboarding(boolean answeredOnboarding) {
        isAnsweredOnboarding = answeredOnboarding;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public void setTotalTasks(int totalTasks) {
        this.totalTasks = totalTasks;
    }

    public int getTotalCompletedTasks() {
        return totalCompletedTasks;
    }

    public void setTotalCompletedTasks(int totalCompletedTasks) {
        this.totalCompletedTasks = totalCompletedTasks;
    }

    /**
     * Returns the stored percentage as received. Nothing here keeps it consistent with
     * getTotalTasks and getTotalCompletedTasks after a setter changes one of them.
     */
    public int getPercentageTasks() {
        return percentageTasks;
    }

    public void setPercentageTasks(int percentageTasks) {
        this.percentageTasks = percentageTasks;
    }

    /**
     * Second getter over isActiveOnboarding, identical in effect to isActiveOnBoarding() above.
     */
    public boolean isActiveOnboarding() {
        return isActiveOnboarding;
    }

    /**
     * Second setter over isActiveOnboarding, so both spellings of the onboarding accessors share
     * one piece of state.
     */
    public void setActiveOnboarding(boolean activeOnboarding) {
        isActiveOnboarding = activeOnboarding;
    }

    public String getStreamingChannel() {
        return streamingChannel;
    }

    public void setStreamingChannel(String streamingChannel) {
        this.streamingChannel = streamingChannel;
    }

    /**
     * Returns the value the JSON constructor took from the uriPublicCapacity key, or "" if that
     * key was absent.
     */
    public String getUrlControlCapacity() {
        return urlControlCapacity;
    }

    public void setUrlControlCapacity(String urlControlCapacity) {
        this.urlControlCapacity = urlControlCapacity;
    }

    /**
     * Returns false unless isPremium arrived as a boolean in the JSON, through the Parcel, from
     * the positional constructor or from setPremium.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }
}
