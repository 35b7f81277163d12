/*
 * Exposes delete-by-id and list-all for categories. If the database rejects a delete, the
 * exception reaches the caller, and the EntityManager is still closed.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblpositionskategorie.
 */
public class TblpositionskategorieJpaController extends AbstractJpaController<Tblpositionskategorie> {

    public TblpositionskategorieJpaController(EntityManagerFactory emf) {
        super(emf, Tblpositionskategorie.class);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblpositionskategorie> findTblpositionskategorieEntities() {
        return findEntities();
    }
}
