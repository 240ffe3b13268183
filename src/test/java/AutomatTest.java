/*
 * Drives Automat and Automat2 through their own main methods, feeding each a scripted Scanner and
 * capturing what they print into a string. The run helper swaps System.out and decides whether a
 * session must end on its own or by exhausting input. The menus, lastMenu and assertStocks helpers
 * then read that text using the menu heading as a marker. The tests check prices, change, coin and
 * ticket stocks after typical purchases, mistakes, cancellations and selling out.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.Scanner;
import org.junit.jupiter.api.Test;

/**
 * Runs the real main of both programs on typed input and checks what they print. A session that
 * runs out of input ends with the Scanner's NoSuchElementException at the next menu.
 */
class AutomatTest {

    private static String run(Runnable main, boolean endsByItself) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            if (endsByItself) {
                main.run();
            } else {
                assertThrows(NoSuchElementException.class, main::run);
            }
        } finally {
            // Restoring in finally keeps a failed assertion from leaving later tests writing into
            // a dead buffer.
            System.setOut(original);
        }
        // Line separators become \n so the expected strings match on any platform.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    private static String automat(String input, boolean endsByItself) {
        // The programs read from a static Scanner, so each session overwrites the previous one's
        // before calling main.
        Automat.sc = new Scanner(input);
        return run(() -> Automat.main(new String[0]), endsByItself);
    }

    private static String automat2(String input, boolean endsByItself) {
        Automat2.sc = new Scanner(input);
        return run(() -> Automat2.main(new String[0]), endsByItself);
    }

    private static String lastMenu(String out) {
        // Takes everything from the last menu heading on, so stock figures come from the final
        // state.
        return out.substring(out.lastIndexOf("Zvolte typ jizdenky:"));
    }

    private static int menus(String out) {
        // The -1 limit keeps trailing empty pieces, so a heading at the very end still counts:
        // "aXbX" splits into three pieces, giving 2.
        return out.split("Zvolte typ jizdenky:", -1).length - 1;
    }

    private static void assertStocks(String out, int drobne, int celkem, int jizdenky) {
        String menu = lastMenu(out);
        assertTrue(menu.contains("vratit pouze " + drobne + " Kc.\n"), menu);
        assertTrue(menu.contains("V mincovniku automatu je " + celkem + " Kc.\n"), menu);
        assertTrue(menu.contains("V automatu je " + jizdenky + " jizdenek.\n"), menu);
    }

    @Test
    void automatSellsTicketsWithChange() {
        // Type 1 costs 16 and type 4 costs 17; paying 20 each returns 4 and 3, leaving 100-4-3=93
        // for change, 40 collected and 98 tickets.
        String out = automat("1 20 0 4 20 0", false);
        assertTrue(out.contains("JIZDENKA PLNA_30 v cene 16 Kc, vraceno 4 Kc\n"), out);
        assertTrue(out.contains("JIZDENKA POLOVICNI v cene 17 Kc, vraceno 3 Kc\n"), out);
        assertStocks(out, 93, 40, 98);
    }

    @Test
    void automatRejectsMistakesAndCancels() {
        // The 5 is an invalid choice and redraws the menu; 7 is refused, 10 accepted, 0 finishes
        // underpaid, and -1 cancels.
        String out = automat("5 1 7 10 0 -1", false);
        assertEquals(3, menus(out), "a choice outside 1 to 4 and the cancellation both show the menu");
        assertTrue(out.contains("Neplatna mince, vlozte spravnou minci.\nMate vhozeno 10 Kc.\n"), out);
        assertTrue(out.contains("Vlozil jste malo penez, vlozte pozadovanou castku.\n"), out);
        assertTrue(out.contains("Stornoval jste objednavku\nVraceno 10 Kc\n"), out);
        assertFalse(out.contains("JIZDENKA"), out);
        assertStocks(out, 100, 0, 100);
    }

    @Test
    void automatReturnsEverythingWhenChangeIsShort() {
        // 120 paid for an 8-crown ticket would need 112 in change, more than the 100 available, so
        // all coins come back.
        String out = automat("2 20 20 20 20 20 20 0", false);
        assertTrue(out.contains("Vraceno 120 Kc\nAutomat by nebyl schopen vratit penize"), out);
        assertFalse(out.contains("JIZDENKA"), out);
        assertStocks(out, 100, 0, 100);
    }

    @Test
    void automatStopsWhenSoldOut() {
        // One hundred sales of 8 crowns paid exactly (5+2+1) empty the machine, collecting 800.
        String out = automat("2 5 2 1 0 ".repeat(100), true);
        assertTrue(out.endsWith("JIZDENKA POLOVICNI_30 v cene 8 Kc, vraceno 0 Kc\n\nAUTOMAT MIMO PROVOZ\n"
                + "V mincovniku automatu je 800 Kc.\nZasobnik muze jeste vratit 100 Kc.\n"), out);
    }

    @Test
    void automat2CountsOneCrownCoinsForChange() {
        String out = automat2("2 1 1 1 1 1 5 0", false);
        assertTrue(out.contains("JIZDENKA POLOVICNI_30 v cene 8 Kc, vraceno 2 Kc\n"), out);
        assertTrue(lastMenu(out).contains("vratit pouze 8 Kc."), out);

        out = automat2("3 1 1 1 -1 2 1 1 1 1 1 5 0", false);
        assertTrue(lastMenu(out).contains("vratit pouze 8 Kc."), "coins returned on cancel are not counted: " + out);
    }

    @Test
    void automat2IssuesTicketWhenChangeRunsOut() {
        // A 34-crown ticket paid with 40 is owed 6, yet only 5 is returned.
        String out = automat2("3 20 20 0", false);
        assertTrue(out.contains("JIZDENKA PLNA v cene 34 Kc, vraceno 5 Kc\nV automatu dosly drobne na vraceni.\n"), out);
        assertTrue(lastMenu(out).contains("vratit pouze 0 Kc."), out);
    }

    @Test
    void automat2CancelShowsMenuAgain() {
        String out = automat2("1 10 -1", false);
        assertTrue(out.contains("Stornoval jste objednavku\nZvolte typ jizdenky:"), out);
        assertEquals(2, menus(out));
        assertFalse(out.contains("JIZDENKA"), out);
    }

    @Test
    void automat2StopsWhenSoldOut() {
        // Three sales are enough for Automat2 to stop by itself.
        String out = automat2("2 5 2 1 0 ".repeat(3), true);
        assertTrue(out.endsWith("JIZDENKA POLOVICNI_30 v cene 8 Kc, vraceno 0 Kc\nAutomat mimo provoz\n"), out);
    }
}
