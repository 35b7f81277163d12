/*
 * Makes the usual create, edit, delete, list and find calls public for positions and adds a bulk
 * HKZ update.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblposition.
 */
public class TblpositionJpaController extends AbstractJpaController<Tblposition> {

    public TblpositionJpaController(EntityManagerFactory emf) {
        super(emf, Tblposition.class);
    }

    @Override
    public void create(Tblposition tblposition) {
        super.create(tblposition);
    }

    @Override
    public void edit(Tblposition tblposition) {
        super.edit(tblposition);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblposition> findTblpositionEntities() {
        return findEntities();
    }

    public Tblposition findTblposition(Integer id) {
        return find(id);
    }

    /**
     * Setzt den HKZ-Wert aller Positionen einer Kalkulation in einer Transaktion.
     */
    public void updateTblpositionHKZ(int kalkId, double hkz) {
        // Runs as one JPQL UPDATE that bypasses loaded objects, so positions a caller already
        // holds keep their old hkz until read again. If kalkId has no positions, zero rows change
        // and nothing is thrown; kalkId 7 with three positions changes exactly those three rows.
        inTransaction(em -> em.createQuery("UPDATE Tblposition p SET p.hkz = :hkz "
                + "WHERE p.fkKalkulationId.pkKalkulationId = :kalkId")
                .setParameter("hkz", hkz)
                .setParameter("kalkId", kalkId)
                .executeUpdate());
    }
}
