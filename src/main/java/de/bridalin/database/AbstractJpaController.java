package de.bridalin.database;

import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;

/**
 * Gemeinsamer Teil der Controller: jeder Aufruf öffnet einen eigenen EntityManager, schreibt in
 * einer Transaktion und schließt ihn wieder. Die Unterklassen machen nur die Aufrufe öffentlich,
 * die der DatabaseWrapper braucht.
 *
 * @param <T> die Entity-Klasse
 */
public abstract class AbstractJpaController<T> {

    private final EntityManagerFactory emf;
    private final Class<T> entityClass;

    protected AbstractJpaController(EntityManagerFactory emf, Class<T> entityClass) {
        this.emf = emf;
        this.entityClass = entityClass;
    }

    /**
     * Führt work in einer Transaktion aus; wirft work, wird zurückgerollt.
     */
    protected <R> R inTransaction(Function<EntityManager, R> work) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            R result = work.apply(em);
            em.getTransaction().commit();
            return result;
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Führt work ohne Transaktion auf einem eigenen EntityManager aus.
     */
    private <R> R read(Function<EntityManager, R> work) {
        EntityManager em = emf.createEntityManager();
        try {
            return work.apply(em);
        } finally {
            em.close();
        }
    }

    /**
     * Speichert ein neues Objekt; die Datenbank vergibt den Schlüssel.
     */
    protected void create(T entity) {
        inTransaction(em -> {
            em.persist(entity);
            return null;
        });
    }

    /**
     * Schreibt die Änderungen eines vorhandenen Objekts.
     */
    protected void edit(T entity) {
        inTransaction(em -> em.merge(entity));
    }

    /**
     * Löscht die Zeile mit dieser id; eine unbekannte id wirft eine EntityNotFoundException.
     */
    protected void destroy(Integer id) {
        inTransaction(em -> {
            em.remove(em.getReference(entityClass, id));
            return null;
        });
    }

    /**
     * Das Objekt mit dieser id, null, wenn es keines gibt.
     */
    protected T find(Integer id) {
        return read(em -> em.find(entityClass, id));
    }

    /**
     * Liest alle Zeilen, die jpql mit den Parametern name=value, ... liefert.
     */
    protected List<T> findWhere(String jpql, Object... namesAndValues) {
        return read(em -> {
            TypedQuery<T> query = em.createQuery(jpql, entityClass);
            for (int i = 0; i < namesAndValues.length; i += 2) {
                query.setParameter((String) namesAndValues[i], namesAndValues[i + 1]);
            }
            return query.getResultList();
        });
    }

    /**
     * Alle Objekte der Tabelle.
     */
    protected List<T> findEntities() {
        return findWhere("SELECT e FROM " + entityClass.getSimpleName() + " e");
    }

    /**
     * Die erste Zeile, die jpql liefert, oder null, wenn es keine gibt.
     */
    protected T findFirst(String jpql, Object... namesAndValues) {
        List<T> rows = findWhere(jpql, namesAndValues);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
