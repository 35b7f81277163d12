/*
 * Makes the base controller's create, delete-by-id and list-all calls public for
 * Positionstyp-Stammmaterial links; each call runs on its own EntityManager, and writes run in
 * their own transaction.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für TblPositionstypStammmaterial.
 */
public class TblPositionstypStammmaterialJpaController extends AbstractJpaController<TblPositionstypStammmaterial> {

    public TblPositionstypStammmaterialJpaController(EntityManagerFactory emf) {
        super(emf, TblPositionstypStammmaterial.class);
    }

    @Override
    public void create(TblPositionstypStammmaterial tblPositionstypStammmaterial) {
        super.create(tblPositionstypStammmaterial);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    /**
     * Loads every row with one JPQL query built from the entity's simple class name; an empty
     * table gives an empty list.
     */
    public List<TblPositionstypStammmaterial> findTblPositionstypStammmaterialEntities() {
        return findEntities();
    }
}
