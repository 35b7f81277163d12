/*
 * Maps a category of position types with a generated key and a label; Tblpositionstyp points to it
 * through its own foreign key.
 */
package de.bridalin.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Eine Kategorie von Positionstypen (Tabelle TBLPOSITIONSKATEGORIE).
 */
@Entity
@Table(name = "TBLPOSITIONSKATEGORIE")
public class Tblpositionskategorie {

    /**
     * Identity column; null on a new object until the insert has run.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_POSITIONSKATEGORIE_ID")
    private Integer pkPositionskategorieId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;

    public Integer getPkPositionskategorieId() {
        return pkPositionskategorieId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
