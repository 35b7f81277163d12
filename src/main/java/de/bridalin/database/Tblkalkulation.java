/*
 * Maps a calculation with a generated key, a label and its positions. The position collection is
 * the inverse side of Tblposition's foreign key, so which positions belong here is decided by each
 * position's own link, not by this collection.
 */
package de.bridalin.database;

import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Eine Kalkulation mit ihren Positionen (Tabelle TBLKALKULATION).
 */
@Entity
@Table(name = "TBLKALKULATION")
public class Tblkalkulation {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_KALKULATION_ID")
    private Integer pkKalkulationId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;
    /**
     * Filled when the calculation is read; adding a position here alone writes nothing, because
     * the position itself must point to this calculation.
     */
    @OneToMany(mappedBy = "fkKalkulationId")
    private Collection<Tblposition> tblpositionCollection;

    public Integer getPkKalkulationId() {
        return pkKalkulationId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public Collection<Tblposition> getTblpositionCollection() {
        return tblpositionCollection;
    }

    public void setTblpositionCollection(Collection<Tblposition> tblpositionCollection) {
        this.tblpositionCollection = tblpositionCollection;
    }
}
