// Stand-in for the ERP's shared helper library, which lives outside this module (see README).
package br.com.biblioteca;

import java.util.Optional;

public class Biblioteca {

    public static <T> Optional<T> verifica(T valor) {
        return Optional.ofNullable(valor);
    }
}
