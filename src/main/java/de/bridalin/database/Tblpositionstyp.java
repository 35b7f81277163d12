/*
 * Maps a position type: a generated key, a label, the name of its processing material, and links
 * to a category and a unit. It owns the category and unit foreign keys. The two collections list
 * the Stammmaterial and Stammtaetigkeit link rows that point back to it. Those collections are
 * inverse sides, so they change only when link rows are created or deleted through their own
 * controllers and the type is read again.
 */
package de.bridalin.database;

import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Ein Positionstyp mit Kategorie, Einheit und den zugeordneten Stammmaterialien und
 * Stammtätigkeiten (Tabelle TBLPOSITIONSTYP).
 */
@Entity
@Table(name = "TBLPOSITIONSTYP")
public class Tblpositionstyp {

    /**
     * Generated by the identity column on insert; the setter lets a caller put a key on an object
     * before edit, and merge then writes onto the existing row with that key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PK_POSITIONSTYP_ID")
    private Integer pkPositionstypId;
    @Column(name = "BEZEICHNUNG")
    private String bezeichnung;
    @Column(name = "NAME_VERARBEITUNGSMATERIAL")
    private String nameVerarbeitungsmaterial;
    /**
     * Owning side of the link to the category; null leaves the foreign key column empty.
     */
    @ManyToOne
    @JoinColumn(name = "FK_POSITIONSKATEGORIE_ID", referencedColumnName = "PK_POSITIONSKATEGORIE_ID")
    private Tblpositionskategorie fkPositionskategorieId;
    /**
     * Owning side of the link to the unit; the join uses the unit's generated key.
     */
    @ManyToOne
    @JoinColumn(name = "FK_EINHEIT_ID", referencedColumnName = "PK_EINHEIT_ID")
    private Tbleinheit fkEinheitId;
    /**
     * Both collections name the same field of their link classes in mappedBy, so that field must
     * keep its name in each link class.
     */
    @OneToMany(mappedBy = "tblpositionstypPkPositionstypId")
    private Collection<TblPositionstypStammmaterial> tblPositionstypStammmaterialCollection;
    @OneToMany(mappedBy = "tblpositionstypPkPositionstypId")
    private Collection<TblPositionstypStammtaetigkeit> tblPositionstypStammtaetigkeitCollection;

    public Integer getPkPositionstypId() {
        return pkPositionstypId;
    }

    public void setPkPositionstypId(Integer pkPositionstypId) {
        this.pkPositionstypId = pkPositionstypId;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public String getNameVerarbeitungsmaterial() {
        return nameVerarbeitungsmaterial;
    }

    public void setNameVerarbeitungsmaterial(String nameVerarbeitungsmaterial) {
        this.nameVerarbeitungsmaterial = nameVerarbeitungsmaterial;
    }

    public Tblpositionskategorie getFkPositionskategorieId() {
        return fkPositionskategorieId;
    }

    public void setFkPositionskategorieId(Tblpositionskategorie fkPositionskategorieId) {
        this.fkPositionskategorieId = fkPositionskategorieId;
    }

    public Tbleinheit getFkEinheitId() {
        return fkEinheitId;
    }

    public void setFkEinheitId(Tbleinheit fkEinheitId) {
        this.fkEinheitId = fkEinheitId;
    }

    public Collection<TblPositionstypStammmaterial> getTblPositionstypStammmaterialCollection() {
        return tblPositionstypStammmaterialCollection;
    }

    /**
     * Replacing the collection does not add or remove link rows, because the foreign key lives in
     * each link row.
     */
    public void setTblPositionstypStammmaterialCollection(Collection<TblPositionstypStammmaterial> tblPositionstypStammmaterialCollection) {
        this.tblPositionstypStammmaterialCollection = tblPositionstypStammmaterialCollection;
    }

    public Collection<TblPositionstypStammtaetigkeit> getTblPositionstypStammtaetigkeitCollection() {
        return tblPositionstypStammtaetigkeitCollection;
    }

    public void setTblPositionstypStammtaetigkeitCollection(Collection<TblPositionstypStammtaetigkeit> tblPositionstypStammtaetigkeitCollection) {
        this.tblPositionstypStammtaetigkeitCollection = tblPositionstypStammtaetigkeitCollection;
    }
}
