/*
 * Maps one fixed construction-site type row with a description, an area and a working time; only
 * the area can be changed from Java before the row is saved through the controller.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Globale Settings eines Baustellentyps (Tabelle TBLBAUSTELLENTYP, angelegt von Update 1.1).
 */
@Entity
@Table(name = "TBLBAUSTELLENTYP")
public class Tblbaustellentyp {

    /**
     * Not generated: the key is the fixed value the row was written with, and the controller looks
     * rows up as 1, 2 or 3.
     */
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "BESCHREIBUNG")
    private String beschreibung;
    @Column(name = "FLAECHE")
    private Double flaeche;
    @Column(name = "ARBEITSZEIT")
    private Double arbeitszeit;

    public String getBeschreibung() {
        return beschreibung;
    }

    public Double getFlaeche() {
        return flaeche;
    }

    public void setFlaeche(Double flaeche) {
        this.flaeche = flaeche;
    }

    public Double getArbeitszeit() {
        return arbeitszeit;
    }
}
