// Stand-in for the ERP's shared helper library, which lives outside this module (see README).
package br.com.biblioteca;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BibliotecaBigDecimal {

    /**
     * Brazilian money text with two decimals: 1234.5 gives "1.234,50"; null gives "".
     */
    public static String bigDecimalToString(BigDecimal valor) {
        if (valor == null) {
            return "";
        }
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(valor);
    }

    public static String bigDecimalToStringOrZero(BigDecimal valor) {
        return bigDecimalToString(valor == null ? BigDecimal.ZERO : valor);
    }
}
