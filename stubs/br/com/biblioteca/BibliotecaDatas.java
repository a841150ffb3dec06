// Stand-in for the ERP's shared helper library, which lives outside this module (see README).
package br.com.biblioteca;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class BibliotecaDatas {

    /**
     * Formats the date with the pattern; null for a null date.
     */
    public static String format(LocalDateTime data, String padrao) {
        return data == null ? null : data.format(DateTimeFormatter.ofPattern(padrao));
    }
}
