/*
 * Exposes edit, delete-by-id, list-all and find-by-id for position types; each call runs on a
 * fresh EntityManager that is closed afterwards.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblpositionstyp.
 */
public class TblpositionstypJpaController extends AbstractJpaController<Tblpositionstyp> {

    public TblpositionstypJpaController(EntityManagerFactory emf) {
        super(emf, Tblpositionstyp.class);
    }

    @Override
    public void edit(Tblpositionstyp tblpositionstyp) {
        super.edit(tblpositionstyp);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblpositionstyp> findTblpositionstypEntities() {
        return findEntities();
    }

    /**
     * Null when no position type has this id; a found object is detached, and its changes are
     * written only by edit.
     */
    public Tblpositionstyp findTblpositionstyp(Integer id) {
        return find(id);
    }
}
