// Stand-in for the ERP's DAO interface, which lives outside this module (see README): the methods
// that its implementations here mark @Override.
package br.com.systech.classes.interfaces;

public interface DAO<T> {

    boolean inserir(T objeto);

    boolean alterar(T objeto);

    T get(String codigo);
}
