/*
 * Serializable data holder for one record: a photo name, a position (longitute, latitute,
 * altitude, speedloc, timeloc), a set of telephony strings, a few settings strings, and two
 * parallel groups of cni_ fields, where the second group's names end in 2. Values come in through
 * one of eight constructors, each filling a different subset, or through plain setters. Any field
 * not passed keeps its Java default: null for objects, 0 for id, speedloc and timeloc. The only
 * exception is the no-argument constructor, which starts the three coordinates at 0.0. Getters
 * hand back the stored values unchanged, and two string methods turn a fixed selection of fields
 * into text.
 */
package com.cybedex.mmscoplans.model;

import java.io.Serializable;

public class Information implements Serializable {
    /**
     * Fixed serialization version. While it stays 1L, byte streams written from this class keep
     * deserializing after fields are added; changing it makes Java reject older streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Only the fifteen-argument constructor and setId assign id. Every other constructor leaves it
     * at 0, and toString prints it first.
     */
    private int id;
    private String nomPhoto;
    /**
     * longitute, latitute and altitude are boxed Doubles, so they can hold null. Only the
     * no-argument constructor gives them 0.0; the others either copy what the caller passes, null
     * included, or leave them untouched. toString_not_split depends on this difference.
     */
    private Double longitute;
    private Double latitute;
    private Double altitude;
    private String commentaire;
    private String lac;
    private String ci;
    /**
     * rssi and the telephony fields around it are kept as raw text. No constructor or setter
     * parses, trims or range-checks them, so an empty string and a number are stored alike.
     */
    private String rssi;
    private String imei;
    private String imsi;
    private String mcc;
    /**
     * No constructor takes psc or msisdn; only setPsc and setMsisdn assign them. Neither toString
     * method prints them.
     */
    private String psc;
    private String msisdn;
    /**
     * snapid_auth is reached through getAuth and setAuth, whose names do not follow the field's
     * name. No constructor sets it.
     */
    private String snapid_auth;
    private String mnc;
    private String simOperatorName;
    private String simSerialNumber;
    private String networkOperatorName;
    /**
     * speedloc and timeloc are primitives, so a record built without them holds 0.0f and 0L rather
     * than null. Only the thirty-four-argument constructor and the setters assign them, and the
     * class attaches no unit to either.
     */
    private float speedloc;
    private long timeloc;
    /**
     * matricule, seuilvitesse, deceleration and urgenceFamille are set only by the
     * thirty-four-argument constructor and their setters. They are strings, so any caller needing
     * a number from seuilvitesse or deceleration must parse it itself.
     */
    private String matricule;
    private String seuilvitesse;
    private String deceleration;
    private String urgenceFamille;
    /**
     * Every cni_ field is a String, including those whose names suggest dates or measures. Nothing
     * here parses or checks their format, so callers must agree on it among themselves.
     */
    private String cni_n;
    private String cni_date_deliv;
    private String cni_phone;
    private String cni_nom;
    private String cni_prenom;
    private String cni_date_naiss;
    private String cni_nom_pere;
    private String cni_nom_mere;
    private String cni_profession;
    private String cni_adresse;
    private String cni_taille;
    private String cni_sexe;
    private String cni_poid;
    private String cni_type_piece;
    private String cni_date_expiration;
    private String cni_mode_idt;
    private String cni_raison_sociale;
    private String cni_num_contribuable;
    private String cni_immatriculation;
    private String cni_juridique;
    /**
     * The suffix-2 group mirrors cni_n through cni_date_expiration. Only the 35-, 40- and
     * 41-argument constructors, or the setters, fill it.
     */
    private String cni_n2;
    private String cni_date_deliv2;
    private String cni_phone2;
    private String cni_nom2;
    private String cni_prenom2;
    private String cni_date_naiss2;
    private String cni_nom_pere2;
    private String cni_nom_mere2;
    private String cni_profession2;
    private String cni_adresse2;
    private String cni_taille2;
    private String cni_sexe2;
    private String cni_poid2;
    private String cni_type_piece2;
    private String cni_date_expiration2;
    private String cni_type_action;
    private String cni_lieu_deliv;
    private String cni_lieu_naiss;
    private String cni_lieu_deliv2;
    private String cni_lieu_naiss2;
    private String cni_date_contrat;

    /**
     * Starting the coordinates at 0.0 means a record built this way returns 0.0, not null, from
     * getLongitute, getLatitute and getAltitude until a setter replaces them.
     */
    public Information() {
        longitute = 0.0;
        latitute = 0.0;
        altitude = 0.0;
    }

    /**
     * Fills id, the two horizontal coordinates and the telephony strings. altitude is not a
     * parameter, so it stays null, and speedloc and timeloc stay 0.
     */
    public Information(int id, String nomPhoto, Double longitute, Double latitute, String commentaire, String lac, String ci,
                       String rssi, String imei, String imsi, String mcc, String mnc, String simOperatorName,
                       String simSerialNumber, String networkOperatorName) {
        // super() only runs Object's constructor. The coordinates are not defaulted here, because
        // this constructor does not chain to the no-argument one.
        super();
        this.id = id;
        this.nomPhoto = nomPhoto;
        this.longitute = longitute;
        this.latitute = latitute;
        this.commentaire = commentaire;
        this.lac = lac;
        this.ci = ci;
        this.rssi = rssi;
        this.imei = imei;
        this.imsi = imsi;
        this.mcc = mcc;
        this.mnc = mnc;
        this.simOperatorName = simOperatorName;
        this.simSerialNumber = simSerialNumber;
        this.networkOperatorName = networkOperatorName;
    }

    /**
     * Thirteen-argument constructor that fills only the first cni_ group up to cni_poid. id stays
     * 0, and the coordinates and all telephony fields stay null. All of its parameters are
     * Strings, so two swapped arguments still compile and land in the wrong fields.
     */
    public Information(String cni_n, String cni_date_deliv, String cni_phone, String cni_nom,
                       String cni_prenom, String cni_date_naiss, String cni_nom_pere,
                       String cni_nom_mere, String cni_profession, String cni_adresse, String cni_taille,
                       String cni_sexe, String cni_poid) {
        super();

        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
    }

    /**
     * Same as the thirteen-argument constructor plus cni_type_piece as a fourteenth String. Java
     * picks between the cni_ constructors purely by argument count, so adding or dropping one
     * argument at a call site silently selects a different overload.
     */
    public Information(String cni_n, String cni_date_deliv, String cni_phone,
                       String cni_nom, String cni_prenom, String cni_date_naiss, String cni_nom_pere, String cni_nom_mere,
                       String cni_profession, String cni_adresse, String cni_taille, String cni_sexe,
                       String cni_poid, String cni_type_piece) {
        super();

        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
        this.cni_type_piece = cni_type_piece;
    }

    /**
     * Thirty-five-argument constructor: the first group through cni_juridique, then the suffix-2
     * group through cni_date_expiration2, in that parameter order. The location, telephony and
     * later cni_ fields remain null.
     */
    public Information(String cni_n, String cni_date_deliv, String cni_phone,
                       String cni_nom, String cni_prenom, String cni_date_naiss, String cni_nom_pere, String cni_nom_mere,
                       String cni_profession, String cni_adresse, String cni_taille, String cni_sexe,
                       String cni_poid, String cni_type_piece, String cni_date_expiration, String cni_mode_idt,
                       String cni_raison_sociale, String cni_num_contribuable, String cni_immatriculation, String cni_juridique,
                       String cni_n2, String cni_date_deliv2, String cni_phone2, String cni_nom2, String cni_prenom2,
                       String cni_date_naiss2, String cni_nom_pere2, String cni_nom_mere2, String cni_profession2, String cni_adresse2,
                       String cni_taille2, String cni_sexe2, String cni_poid2, String cni_type_piece2,
                       String cni_date_expiration2) {
        super();

        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
        this.cni_type_piece = cni_type_piece;
        this.cni_date_expiration = cni_date_expiration;
        this.cni_mode_idt = cni_mode_idt;
        this.cni_raison_sociale = cni_raison_sociale;
        this.cni_num_contribuable = cni_num_contribuable;
        this.cni_immatriculation = cni_immatriculation;
        this.cni_juridique = cni_juridique;
        this.cni_n2 = cni_n2;
        this.cni_date_deliv2 = cni_date_deliv2;
        this.cni_phone2 = cni_phone2;
        this.cni_nom2 = cni_nom2;
        this.cni_prenom2 = cni_prenom2;
        this.cni_date_naiss2 = cni_date_naiss2;
        this.cni_nom_pere2 = cni_nom_pere2;
        this.cni_nom_mere2 = cni_nom_mere2;
        this.cni_profession2 = cni_profession2;
        this.cni_adresse2 = cni_adresse2;
        this.cni_taille2 = cni_taille2;
        this.cni_sexe2 = cni_sexe2;
        this.cni_poid2 = cni_poid2;
        this.cni_type_piece2 = cni_type_piece2;
        this.cni_date_expiration2 = cni_date_expiration2;

    }

    /**
     * Forty-argument constructor: the same thirty-five values, then cni_type_action and the four
     * cni_lieu_ values. Note that the four come in the order deliv, naiss, deliv2, naiss2, not
     * grouped by suffix.
     */
    public Information(String cni_n, String cni_date_deliv, String cni_phone,
                       String cni_nom, String cni_prenom, String cni_date_naiss, String cni_nom_pere, String cni_nom_mere,
                       String cni_profession, String cni_adresse, String cni_taille, String cni_sexe,
                       String cni_poid, String cni_type_piece, String cni_date_expiration, String cni_mode_idt,
                       String cni_raison_sociale, String cni_num_contribuable, String cni_immatriculation, String cni_juridique,
                       String cni_n2, String cni_date_deliv2, String cni_phone2, String cni_nom2, String cni_prenom2,
                       String cni_date_naiss2, String cni_nom_pere2, String cni_nom_mere2, String cni_profession2, String cni_adresse2,
                       String cni_taille2, String cni_sexe2, String cni_poid2, String cni_type_piece2,
                       String cni_date_expiration2, String cni_type_action,
                       String cni_lieu_deliv, String cni_lieu_naiss, String cni_lieu_deliv2, String cni_lieu_naiss2) {
        super();

        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
        this.cni_type_piece = cni_type_piece;
        this.cni_date_expiration = cni_date_expiration;
        this.cni_mode_idt = cni_mode_idt;
        this.cni_raison_sociale = cni_raison_sociale;
        this.cni_num_contribuable = cni_num_contribuable;
        this.cni_immatriculation = cni_immatriculation;
        this.cni_juridique = cni_juridique;
        this.cni_n2 = cni_n2;
        this.cni_date_deliv2 = cni_date_deliv2;
        this.cni_phone2 = cni_phone2;
        this.cni_nom2 = cni_nom2;
        this.cni_prenom2 = cni_prenom2;
        this.cni_date_naiss2 = cni_date_naiss2;
        this.cni_nom_pere2 = cni_nom_pere2;
        this.cni_nom_mere2 = cni_nom_mere2;
        this.cni_profession2 = cni_profession2;
        this.cni_adresse2 = cni_adresse2;
        this.cni_taille2 = cni_taille2;
        this.cni_sexe2 = cni_sexe2;
        this.cni_poid2 = cni_poid2;
        this.cni_type_piece2 = cni_type_piece2;
        this.cni_date_expiration2 = cni_date_expiration2;
        this.cni_type_action = cni_type_action;
        this.cni_lieu_deliv = cni_lieu_deliv;
        this.cni_lieu_naiss = cni_lieu_naiss;
        this.cni_lieu_deliv2 = cni_lieu_deliv2;
        this.cni_lieu_naiss2 = cni_lieu_naiss2;
    }

    /**
     * Forty-one-argument constructor, identical to the forty-argument one except for a trailing
     * cni_date_contrat. It is the only constructor that fills every cni_ field.
     */
    public Information(String cni_n, String cni_date_deliv, String cni_phone,
                       String cni_nom, String cni_prenom, String cni_date_naiss, String cni_nom_pere, String cni_nom_mere,
                       String cni_profession, String cni_adresse, String cni_taille, String cni_sexe,
                       String cni_poid, String cni_type_piece, String cni_date_expiration, String cni_mode_idt,
                       String cni_raison_sociale, String cni_num_contribuable, String cni_immatriculation, String cni_juridique,
                       String cni_n2, String cni_date_deliv2, String cni_phone2, String cni_nom2, String cni_prenom2,
                       String cni_date_naiss2, String cni_nom_pere2, String cni_nom_mere2, String cni_profession2, String cni_adresse2,
                       String cni_taille2, String cni_sexe2, String cni_poid2, String cni_type_piece2,
                       String cni_date_expiration2, String cni_type_action,
                       String cni_lieu_deliv, String cni_lieu_naiss, String cni_lieu_deliv2, String cni_lieu_naiss2, String cni_date_contrat) {
        super();

        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
        this.cni_type_piece = cni_type_piece;
        this.cni_date_expiration = cni_date_expiration;
        this.cni_mode_idt = cni_mode_idt;
        this.cni_raison_sociale = cni_raison_sociale;
        this.cni_num_contribuable = cni_num_contribuable;
        this.cni_immatriculation = cni_immatriculation;
        this.cni_juridique = cni_juridique;
        this.cni_n2 = cni_n2;
        this.cni_date_deliv2 = cni_date_deliv2;
        this.cni_phone2 = cni_phone2;
        this.cni_nom2 = cni_nom2;
        this.cni_prenom2 = cni_prenom2;
        this.cni_date_naiss2 = cni_date_naiss2;
        this.cni_nom_pere2 = cni_nom_pere2;
        this.cni_nom_mere2 = cni_nom_mere2;
        this.cni_profession2 = cni_profession2;
        this.cni_adresse2 = cni_adresse2;
        this.cni_taille2 = cni_taille2;
        this.cni_sexe2 = cni_sexe2;
        this.cni_poid2 = cni_poid2;
        this.cni_type_piece2 = cni_type_piece2;
        this.cni_date_expiration2 = cni_date_expiration2;
        this.cni_type_action = cni_type_action;
        this.cni_lieu_deliv = cni_lieu_deliv;
        this.cni_lieu_naiss = cni_lieu_naiss;
        this.cni_lieu_deliv2 = cni_lieu_deliv2;
        this.cni_lieu_naiss2 = cni_lieu_naiss2;
        this.cni_date_contrat = cni_date_contrat;
    }

    /**
     * Thirty-four-argument constructor, the only one that sets altitude, speedloc, timeloc,
     * matricule and the three fields after it alongside the first cni_ group through cni_poid. It
     * leaves id at 0, and psc, msisdn, snapid_auth and every cni_ field from cni_type_piece on
     * stay null.
     */
    public Information(String nomPhoto, Double longitute, Double latitute, Double altitude, float speedloc, long timeloc, String commentaire, String lac, String ci,
                       String rssi, String imei, String imsi, String mcc, String mnc, String simOperatorName,
                       String simSerialNumber, String networkOperatorName, String matricule, String seuilvitesse,String deceleration,String urgenceFamille,
                       String cni_n, String cni_date_deliv, String cni_phone,
                       String cni_nom, String cni_prenom, String cni_date_naiss, String cni_nom_pere, String cni_nom_mere,
                       String cni_profession, String cni_adresse, String cni_taille, String cni_sexe, String cni_poid) {
        super();
        this.nomPhoto = nomPhoto;
        this.longitute = longitute;
        this.latitute = latitute;
        this.altitude = altitude;
        this.speedloc = speedloc;
        this.timeloc = timeloc;
        this.commentaire = commentaire;
        this.lac = lac;
        this.ci = ci;
        this.rssi = rssi;
        this.imei = imei;
        this.imsi = imsi;
        this.mcc = mcc;
        this.mnc = mnc;
        this.simOperatorName = simOperatorName;
        this.simSerialNumber = simSerialNumber;
        this.networkOperatorName = networkOperatorName;
        this.matricule = matricule;
        this.seuilvitesse = seuilvitesse;
        this.deceleration = deceleration;
        this.urgenceFamille = urgenceFamille;
        this.cni_n = cni_n;
        this.cni_date_deliv = cni_date_deliv;
        this.cni_phone = cni_phone;
        this.cni_nom = cni_nom;
        this.cni_prenom = cni_prenom;
        this.cni_date_naiss = cni_date_naiss;
        this.cni_nom_pere = cni_nom_pere;
        this.cni_nom_mere = cni_nom_mere;
        this.cni_profession = cni_profession;
        this.cni_adresse = cni_adresse;
        this.cni_taille = cni_taille;
        this.cni_sexe = cni_sexe;
        this.cni_poid = cni_poid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNomPhoto() {
        return nomPhoto;
    }

    public void setNomPhoto(String nomPhoto) {
        this.nomPhoto = nomPhoto;
    }

    /**
     * Returns the stored Double, which is null for records built by the cni_-only constructors
     * unless a setter or toString_not_split has since assigned it.
     */
    public Double getLongitute() {
        return longitute;
    }

    /**
     * Accepts null. A later toString_not_split call replaces a null here with 0.0.
     */
    public void setLongitute(Double longitute) {
        this.longitute = longitute;
    }

    public Double getLatitute() {
        return latitute;
    }

    public void setLatitute(Double latitute) {
        this.latitute = latitute;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Can return null: only the no-argument and thirty-four-argument constructors or setAltitude
     * give it a value, and toString_not_split never defaults it.
     */
    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    /**
     * Returns 0.0f when nothing assigned it, which callers cannot tell apart from a real zero
     * reading.
     */
    public float getSpeedloc() {
        return speedloc;
    }

    public void setSpeedloc(float speedloc) {
        this.speedloc = speedloc;
    }

    /**
     * Returns 0 when unset, for the same reason as getSpeedloc.
     */
    public long getTimeloc() {
        return timeloc;
    }

    public void setTimeloc(long timeloc) {
        this.timeloc = timeloc;
    }

    public String getMatricule() {
        return matricule;
    }

    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    public String getSeuilvitesse() {
        return seuilvitesse;
    }

    public void setSeuilvitesse(String seuilvitesse) {
        this.seuilvitesse = seuilvitesse;
    }

    public String getDeceleration() {
        return deceleration;
    }

    public void setDeceleration(String deceleration) {
        this.deceleration = deceleration;
    }

    public String getUrgenceFamille() {
        return urgenceFamille;
    }

    public void setUrgenceFamille(String urgenceFamille) {
        this.urgenceFamille = urgenceFamille;
    }

    /**
     * Accessors for the first cni_ group up to cni_type_piece use the capitalised getCni_ and
     * setCni_ prefix.
     */
    public String getCni_n() {
        return cni_n;
    }

    public void setCni_n(String cni_n) {this.cni_n = cni_n;}

    public String getCni_date_deliv() {
        return cni_date_deliv;
    }

    public void setCni_date_deliv(String cni_date_deliv) {this.cni_date_deliv = cni_date_deliv;}

    public String getCni_phone() {
        return cni_phone;
    }

    public void setCni_phone(String cni_phone) {this.cni_phone = cni_phone;}

    public String getCni_nom() {
        return cni_nom;
    }

    public void setCni_nom(String cni_nom) {this.cni_nom = cni_nom;}

    public String getCni_prenom() {
        return cni_prenom;
    }

    public void setCni_prenom(String cni_prenom) {this.cni_prenom = cni_prenom;}

    public String getCni_date_naiss() {
        return cni_date_naiss;
    }

    public void setCni_date_naiss(String cni_date_naiss) {this.cni_date_naiss = cni_date_naiss;}

    public String getCni_nom_pere() {
        return cni_nom_pere;
    }

    public void setCni_nom_pere(String cni_nom_pere) {this.cni_nom_pere = cni_nom_pere;}

    public String getCni_nom_mere() {
        return cni_nom_mere;
    }

    public void setCni_nom_mere(String cni_nom_mere) {this.cni_nom_mere = cni_nom_mere;}

    public String getCni_profession() {
        return cni_profession;
    }

    public void setCni_profession(String cni_profession) {this.cni_profession = cni_profession;}

    public String getCni_adresse() {
        return cni_adresse;
    }

    public void setCni_adresse(String cni_adresse) {this.cni_adresse = cni_adresse;}

    public String getCni_taille() {
        return cni_taille;
    }

    public void setCni_taille(String cni_taille) {this.cni_taille = cni_taille;}

    public String getCni_sexe() {
        return cni_sexe;
    }

    public void setCni_sexe(String cni_sexe) {this.cni_sexe = cni_sexe;}

    public String getCni_poid() {
        return cni_poid;
    }

    public void setCni_poid(String cni_poid) {this.cni_poid = cni_poid;}

    public String getCni_type_piece() {
        return cni_type_piece;
    }

    public void setCni_type_piece(String cni_type_piece) {this.cni_type_piece = cni_type_piece;}

    /**
     * From here on the accessor names use a lowercase getcni_ and setcni_ prefix, so callers must
     * spell them exactly, for example getcni_type_piece2 and not getCni_type_piece2.
     */
    public String getcni_type_piece2() {
        return cni_type_piece2;
    }

    public void setcni_type_piece2(String cni_type_piece2) {this.cni_type_piece2 = cni_type_piece2;}

    /**
     * cni_mode_idt sits in the first group but follows the lowercase prefix, like every accessor
     * below it.
     */
    public String getcni_mode_idt() {
        return cni_mode_idt;
    }

    public void setcni_mode_idt(String cni_mode_idt) {this.cni_mode_idt = cni_mode_idt;}

    public String getcni_date_expiration2() {
        return cni_date_expiration2;
    }

    public void setcni_date_expiration2(String cni_date_expiration2) {this.cni_date_expiration2 = cni_date_expiration2;}

    public String getcni_date_expiration() {
        return cni_date_expiration;
    }

    public void setcni_date_expiration(String cni_date_expiration) {this.cni_date_expiration = cni_date_expiration;}

    public String getcni_poid2() {
        return cni_poid2;
    }

    public void setcni_poid2(String cni_poid2) {this.cni_poid2 = cni_poid2;}

    public String getcni_sexe2() {
        return cni_sexe2;
    }

    public void setcni_sexe2(String cni_sexe2) {this.cni_sexe2 = cni_sexe2;}

    public String getcni_taille2() {
        return cni_taille2;
    }

    public void setcni_taille2(String cni_taille2) {this.cni_taille2 = cni_taille2;}

    public String getcni_adresse2() {
        return cni_adresse2;
    }

    public void setcni_adresse2(String cni_adresse2) {this.cni_adresse2 = cni_adresse2;}

    public String getcni_profession2() {
        return cni_profession2;
    }

    public void setcni_profession2(String cni_profession2) {this.cni_profession2 = cni_profession2;}

    public String getcni_nom_mere2() {
        return cni_nom_mere2;
    }

    public void setcni_nom_mere2(String cni_nom_mere2) {this.cni_nom_mere2 = cni_nom_mere2;}

    public String getcni_nom_pere2() {
        return cni_nom_pere2;
    }

    public void setcni_nom_pere2(String cni_nom_pere2) {this.cni_nom_pere2 = cni_nom_pere2;}

    public String getcni_date_naiss2() {
        return cni_date_naiss2;
    }

    public void setcni_date_naiss2(String cni_date_naiss2) {this.cni_date_naiss2 = cni_date_naiss2;}

    public String getcni_prenom2() {
        return cni_prenom2;
    }

    public void setcni_prenom2(String cni_prenom2) {this.cni_prenom2 = cni_prenom2;}

    public String getcni_nom2() {
        return cni_nom2;
    }

    public void setcni_nom2(String cni_nom2) {this.cni_nom2 = cni_nom2;}

    public String getcni_phone2() {
        return cni_phone2;
    }

    public void setcni_phone2(String cni_phone2) {this.cni_phone2 = cni_phone2;}

    public String getcni_date_deliv2() {
        return cni_date_deliv2;
    }

    public void setcni_date_deliv2(String cni_date_deliv2) {this.cni_date_deliv2 = cni_date_deliv2;}

    public String getcni_n2() {
        return cni_n2;
    }

    public void setcni_n2(String cni_n2) {this.cni_n2 = cni_n2;}

    public String getcni_raison_sociale() {
        return cni_raison_sociale;
    }

    public void setcni_raison_sociale(String cni_raison_sociale) {this.cni_raison_sociale = cni_raison_sociale;}

    public String getcni_num_contribuable() {
        return cni_num_contribuable;
    }

    public void setcni_num_contribuable(String cni_num_contribuable) {this.cni_num_contribuable = cni_num_contribuable;}

    public String getcni_immatriculation() {
        return cni_immatriculation;
    }

    public void setcni_immatriculation(String cni_immatriculation) {this.cni_immatriculation = cni_immatriculation;}

    public String getcni_juridique() {
        return cni_juridique;
    }

    public void setcni_juridique(String cni_juridique) {this.cni_juridique = cni_juridique;}

    /**
     * Reads snapid_auth under a shorter name; no other method in this class touches that field.
     */
    public String getAuth() {
        return snapid_auth;
    }

    /**
     * Only assignment path for snapid_auth, since no constructor takes it.
     */
    public void setAuth(String snapid_auth) {this.snapid_auth = snapid_auth;}

    public String getcni_type_action() {
        return cni_type_action;
    }

    public void setcni_type_action(String cni_type_action) {
        this.cni_type_action = cni_type_action;
    }

    public String getcni_lieu_deliv() {
        return cni_lieu_deliv;
    }

    public void setcni_lieu_deliv(String cni_lieu_deliv) {
        this.cni_lieu_deliv = cni_lieu_deliv;
    }

    public String getcni_lieu_naiss() {
        return cni_lieu_naiss;
    }

    public void setcni_lieu_naiss(String cni_lieu_naiss) {
        this.cni_lieu_naiss = cni_lieu_naiss;
    }

    public String getcni_lieu_deliv2() {
        return cni_lieu_deliv2;
    }

    public void setcni_lieu_deliv2(String cni_lieu_deliv2) {
        this.cni_lieu_deliv2 = cni_lieu_deliv2;
    }

    public String getcni_lieu_naiss2() {
        return cni_lieu_naiss2;
    }

    public void setcni_lieu_naiss2(String cni_lieu_naiss2) {
        this.cni_lieu_naiss2 = cni_lieu_naiss2;
    }

    /**
     * Null unless the forty-one-argument constructor or setcni_date_contrat assigned it.
     */
    public String getcni_date_contrat() {
        return cni_date_contrat;
    }

    public void setcni_date_contrat(String cni_date_contrat) {
        this.cni_date_contrat = cni_date_contrat;
    }

    /**
     * Debug text that covers only the fields from id to matricule in a fixed order. It reads
     * fields without changing them.
     */
    @Override
    public String toString() {
        // Null strings print as the text null. For example, a fresh no-argument record gives
        // longitute=0.0, latitute=0.0, altitude=0.0, speedloc=0.0, timeloc=0, id=0, and null for
        // every string. None of the cni_ fields, psc, msisdn, seuilvitesse, deceleration or
        // urgenceFamille appear.
        return "Information [id=" + id + ", nomPhoto=" + nomPhoto
                + ", longitute=" + longitute + ", latitute=" + latitute + ", altitude=" + altitude + ", speedloc="
                + speedloc + ", timeloc=" + timeloc + ", commentaire=" + commentaire + ", lac=" + lac + ", ci=" + ci
                + ", rssi=" + rssi + ", imei=" + imei + ", imsi=" + imsi + ", mcc=" + mcc + ", mnc=" + mnc
                + ", simOperatorName=" + simOperatorName + ", simSerialNumber=" + simSerialNumber
                + ", networkOperatorName=" + networkOperatorName + ", matricule=" + matricule + "]";
    }

    /**
     * Produces a flat string of ten location and telephony values joined by "|||". Unlike
     * toString, it writes to the record before reading it.
     */
    public String toString_not_split() {
        String infos_localisation;
        // Replaces a null latitute and longitute with 0.0 in the fields themselves. After one
        // call, getLatitute and getLongitute return 0.0 instead of null, so callers should not
        // expect the record to stay as it was. altitude gets no such default.
        if (latitute == null) latitute = 0.0;
        if (longitute == null) longitute = 0.0;

        // Fixed order: latitute, longitute, altitude, lac, ci, rssi, imei, imsi, mcc, mnc. Take a
        // no-argument record after setLac("12"): the result is 0.0|||0.0|||0.0|||12 followed by
        // six |||null parts. A null altitude prints as null. A value that itself contains "|||"
        // shifts every later position when the text is split. String.split takes a regular
        // expression, so the pipes must be escaped to split on them literally.
        infos_localisation = latitute+"|||"+longitute+"|||"+altitude
                +"|||"+lac+"|||"+ci+"|||"+rssi+"|||"+imei+"|||"+imsi+"|||"+mcc
                +"|||"+mnc;
        return infos_localisation;
    }


}
