/*
 * Simulates a ticket vending machine on the console. A menu loop reads a tariff choice, then a
 * coin loop for that tariff adds up coins until the customer asks for the ticket with 0 or cancels
 * with -1. Three counters local to main are shared by all four tariff branches: takings, tickets
 * left and change still available. A sale lowers the ticket count, takes the change given out of
 * the change store and adds the whole payment to takings. When tickets reach zero the final state
 * is printed and main returns; the four tariff branches differ only in the price constant they
 * use.
 */
import java.util.Scanner;

public class Automat {


    /**
     * One Scanner over standard input serves both the menu read (next) and the coin reads
     * (nextInt); nextInt throws InputMismatchException for a non-integer token, and nothing here
     * catches it, so it propagates out of main.
     */
    static Scanner sc = new Scanner(System.in);
    /**
     * Prices in Kc; menu choices 1 to 4 map to PLNA_30, POLOVICNI_30, PLNA and POLOVICNI in that
     * order.
     */
    private static final int PLNA_30 = 16;
    private static final int POLOVICNI_30 = 8;
    private static final int PLNA = 34;
    private static final int POLOVICNI = 17;

    public static void main (String [] args){

        int celkem = 0;// dosud utrzene peníze
        int jizdenky = 100;// v počátku máme 100 jízdenek
        // The change store only ever decreases, because inserted coins are counted in celkem and
        // never added here; once it reaches 0 only exact payments (change 0) pass the check below.
        int drobne = 100;// v počátku máme 100 Kc k vracení
        // máme simulovaný automat s omezeným zásobníkem
        while (true) {
            // The inner loop exits only when jizdenky reaches 0, so this branch runs once, after
            // the last sale, and its break ends main.
            if(jizdenky == 0) {
                System.out.println();
                System.out.println("AUTOMAT MIMO PROVOZ");
                System.out.println("V mincovniku automatu je " + celkem + " Kc.");
                System.out.println("Zasobnik muze jeste vratit " + drobne + " Kc.");
                break;
            }
            // Each pass shows the menu and handles one purchase attempt; a choice other than "1"
            // to "4" matches no branch and simply redraws the menu.
            while (jizdenky != 0){
                System.out.println();
                System.out.println("Zvolte typ jizdenky:" + "\nPLNA_30" + " (cislo 1) v cene " + Automat.PLNA_30 + " Kc" + "\nPOLOVICNI_30" + " (cislo 2) v cene " + Automat.POLOVICNI_30 + " Kc"  + "\nPLNA" + " (cislo 3) v cene " + Automat.PLNA + " Kc" + "\nPOLOVICNI" + " (cislo 4) v cene " + Automat.POLOVICNI + " Kc" );
                System.out.println("Vazeny zakazniku berte v potaz, ze automat je schopen vratit pouze " + drobne + " Kc.");
                System.out.println("-----------------------------------------------------------------------------");
                System.out.println("V mincovniku automatu je " + celkem + " Kc.");
                System.out.println("V automatu je " + jizdenky + " jizdenek.");
                System.out.println("-----------------------------------------------------------------------------");
                System.out.println("Zvolte typ (1, 2, 3, 4):");
                // next() reads one whitespace-delimited token, and it is compared as a string, so
                // a token such as "01" matches no tariff.
                String volba = sc.next();


                if (volba.equals("1")) {// koupe 1 - PLNA_30
                    System.out.println("Zvolil jste tarif PLNA_30 v cene " + Automat.PLNA_30 + " Kc");
                    System.out.println("Vhodte pozadovanou castku (lze pouzit mince v hodnote 1, 2, 5, 10 a 20 Kc)" +
                            "\npro vytisknuti jizdenky a vraceni penez zmacknete 0 " +
                            "pro storno zmacknete -1");
                    int penize = 0;
                    // Coin loop for one purchase; penize is the total for this attempt only and
                    // starts at 0 on every menu pass. The loop ends only through a break: a sale,
                    // a refund because change is short, or a cancel.
                    while (true) {
                        int mince = sc.nextInt();
                        // Any value other than the five coin values, 0 and -1 leaves penize
                        // unchanged, and continue skips the checks below.
                        if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)){
                            System.out.println("Neplatna mince, vlozte spravnou minci.");
                            continue;
                        }
                        if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20 ) {
                            penize += mince;
                            System.out.println("Mate vhozeno " + penize + " Kc.");
                        }

                        // 0 requests the ticket. Example: 20 inserted for price 16 gives change 4,
                        // which fits into drobne 100, so drobne becomes 96, one ticket is used and
                        // 20 is added to celkem.
                        if (mince == 0 ){
                            if (penize-Automat.PLNA_30 >= 0){
                                int vratit = penize - Automat.PLNA_30;
                                // The change due must fit the store, and <= lets the last crown be
                                // paid out. If it does not fit, the whole payment is returned and
                                // none of the three counters change.
                                if(vratit <= drobne){
                                    drobne -= vratit;
                                    System.out.println("JIZDENKA" + " PLNA_30" + " v cene " + Automat.PLNA_30 + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky
                                    jizdenky--;
                                    // The full amount inserted goes to takings, not just the
                                    // price; the change comes out of drobne, so celkem is not
                                    // reduced by it.
                                    celkem += penize;//hodnota prijatych penez
                                    break;
                                } else {
                                    System.out.println(" Vraceno " + penize + " Kc");// vraceni penez
                                    System.out.println("Automat by nebyl schopen vratit penize na pozadovanou jizdenku.");
                                    break;
                                }
                            }
                            else {
                                // There is no break here, so the loop keeps reading coins and
                                // keeps the amount already inserted.
                                System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                            }
                        }
                        // A cancel returns everything inserted so far, leaves all counters
                        // untouched and goes back to the menu.
                        if (mince == -1 ) {
                            System.out.println("Stornoval jste objednavku");
                            System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                            break;
                        }
                    }
                }

                // Same flow as tariff 1 with price 8; for example 10 inserted gives change 2, and
                // drobne 100 becomes 98.
                if (volba.equals("2")) {// koupe 2 - POLOVICNI_30
                    System.out.println("Zvolil jste tarif POLOVICNI_30 v cene " + Automat.POLOVICNI_30 + " Kc");
                    System.out.println("Vhodte pozadovanou castku (lze pouzit mince v hodnote 1, 2, 5, 10 a 20 Kc)" +
                            "\npro vytisknuti jizdenky a vraceni penez zmacknete 0 " +
                            "pro storno zmacknete -1");
                    int penize = 0;
                    while (true) {
                        int mince = sc.nextInt();
                        if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)){
                            System.out.println("Neplatna mince, vlozte spravnou minci.");
                            continue;
                        }
                        if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20 ) {
                            penize += mince;
                            System.out.println("Mate vhozeno " + penize + " Kc.");

                        }

                        if (mince == 0 ){
                            if (penize-Automat.POLOVICNI_30 >= 0){
                                int vratit = penize - Automat.POLOVICNI_30;
                                // The same <= rule as the other tariffs: a refusal returns penize
                                // in full and drobne is not touched.
                                if (vratit <= drobne) {
                                    drobne -= vratit;
                                    System.out.println("JIZDENKA " + "POLOVICNI_30" + " v cene " + Automat.POLOVICNI_30 + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky
                                    jizdenky--;
                                    celkem += penize;//hodnota prijatych penez
                                    break;
                                } else {
                                    System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                                    System.out.println("Automat by nebyl schopen vratit penize na pozadovanou jizdenku");
                                    break;
                                }

                            }
                            else {
                                System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                            }
                        }
                        if (mince == -1 ) {
                            System.out.println("Stornoval jste objednavku");
                            System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                            break;
                        }
                    }
                }

                // Same flow with price 34. Example: 20 + 20 = 40 gives change 6, drobne 100
                // becomes 94, celkem grows by 40 and jizdenky drops by one.
                if (volba.equals("3")) {// koupe 3 - PLNA
                    System.out.println("Zvolil jste tarif PLNA v cene " + Automat.PLNA + " Kc");
                    System.out.println("Vhodte pozadovanou castku (lze pouzit mince v hodnote 1, 2, 5, 10 a 20 Kc)" +
                            "\npro vytisknuti jizdenky a vraceni penez zmacknete 0 " +
                            "pro storno zmacknete -1");
                    int penize = 0;
                    while (true) {
                        int mince = sc.nextInt();
                        if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)) {
                            System.out.println("Neplatna mince, vlozte spravnou minci.");
                            continue;
                        }
                        if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20) {
                            penize += mince;
                            System.out.println("Mate vhozeno " + penize + " Kc.");

                        }

                        if (mince == 0) {
                            // A subtraction compared with zero, the same test as penize >= price;
                            // a shortfall keeps the loop reading coins.
                            if (penize - Automat.PLNA >= 0) {
                                int vratit = penize - Automat.PLNA;
                                if (vratit <= drobne) {
                                    drobne -= vratit;
                                    System.out.println("JIZDENKA" + " PLNA" + " v cene " + Automat.PLNA + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky
                                    jizdenky--;
                                    celkem += penize;//hodnota prijatych penez
                                    break;
                                } else {
                                    System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                                    System.out.println("Automat by nebyl schopen vratit penize na pozadovanou jizdenku");
                                    break;
                                }
                            }
                            else {
                                System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                            }
                        }
                        if (mince == -1 ) {
                            System.out.println("Stornoval jste objednavku");
                            System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                            break;
                        }
                    }

                }

                // Same flow with price 17; for example 20 inserted gives change 3 when at least 3
                // Kc is left in drobne.
                if (volba.equals("4")) { // koupe 4 - POLOVICNI
                    System.out.println("Zvolil jste tarif POLOVICNI v cene " + Automat.POLOVICNI + " Kc");
                    System.out.println("Vhodte pozadovanou castku (lze pouzit mince v hodnote 1, 2, 5, 10 a 20 Kc)" +
                            "\npro vytisknuti jizdenky a vraceni penez zmacknete 0 " +
                            "pro storno zmacknete -1");
                    int penize = 0;
                    while (true) {
                        int mince = sc.nextInt();
                        if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)){
                            System.out.println("Neplatna mince, vlozte spravnou minci.");
                            continue;
                        }
                        if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20 ) {
                            penize += mince;
                            System.out.println("Mate vhozeno " + penize + " Kc.");

                        }

                        if (mince == 0 ){
                            if (penize-Automat.POLOVICNI >= 0){
                                int vratit = penize - Automat.POLOVICNI;
                                if (vratit <= drobne) {
                                    drobne -= vratit;
                                    System.out.println("JIZDENKA "+ "POLOVICNI" + " v cene " + Automat.POLOVICNI + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky
                                    jizdenky--;
                                    // Adds the whole payment to takings, as in the other tariffs,
                                    // even though this branch has no inline comment.
                                    celkem += penize;
                                    break;
                                } else {
                                    System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                                    System.out.println("Automat by nebyl schopen vratit penize na pozadovanou jizdenku");
                                    break;
                                }
                            }
                            else {
                                System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                            }
                        }
                        if (mince == -1 ) {
                            System.out.println("Stornoval jste objednavku");
                            System.out.println("Vraceno " + penize + " Kc");// vraceni penez
                            break;
                        }
                    }


                }
            }
        }
    }
}
