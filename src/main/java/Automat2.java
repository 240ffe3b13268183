/*
 * Console ticket machine with a small starting stock of three tickets and 5 Kc of change. For
 * tariffs 2 to 4, 1 Kc coins inserted during a purchase are moved into the change store when a
 * ticket is issued. A purchase adds coins to penize; 0 asks for the ticket and -1 cancels back to
 * the menu. A sale always prints a ticket and lowers the ticket count; if the change due is not
 * below the store, the customer gets whatever the store holds and the store drops to zero. No
 * takings are tracked, and the program stops once tickets reach zero.
 */
import java.util.Scanner;

public class Automat2 {
    /**
     * One shared Scanner serves the menu token and the integer coin reads; a non-integer coin
     * token makes nextInt throw InputMismatchException, which propagates out of main.
     */
    static Scanner sc = new Scanner(System.in);
    /**
     * Prices in Kc; menu choices 1 to 4 map to these four constants in this order.
     */
    private static final int PLNA_30 = 16;
    private static final int POLOVICNI_30 = 8;
    private static final int PLNA = 34;
    private static final int POLOVICNI = 17;

    public static void main (String [] args){
        int jizdenky = 3;
        int drobne = 5;
        // Counts the 1 Kc coins inserted in the current purchase for tariffs 2 to 4. It is added
        // to drobne only when a ticket is issued and zeroed on cancel, so coins from a cancelled
        // attempt never reach the store.
        int pomocna_drobne = 0;

        while (true){
            if(jizdenky == 0) {
                System.out.println("Automat mimo provoz");
                break;
            }
            // A -1 sets storno and ends the inner loop; the outer loop then resets it and shows
            // the menu again, so a cancel only leads back to the menu.
            boolean storno = false;
            while (!storno && jizdenky != 0){
            System.out.println("Zvolte typ jizdenky:" + "\nPLNA_30" + " (cislo 1) v cene " + Automat2.PLNA_30 + " Kc" + "\nPOLOVICNI_30" + " (cislo 2) v cene " + Automat2.POLOVICNI_30 + " Kc" + "\nPLNA" + " (cislo 3) v cene " + Automat2.PLNA + " Kc" + "\nPOLOVICNI" + " (cislo 4) v cene " + Automat2.POLOVICNI + " Kc" );
            System.out.println("Vazeny zakazniku berte v potaz, ze automat je schopen vratit pouze " + drobne + " Kc.");
            // The choice is compared as a string token; anything other than "1" to "4" matches no
            // branch and the menu is printed again.
            String volba = sc.next();

            if (volba.equals("1")) {// koupe 1 - PLNA_30
                System.out.println("Zvolil jste tarif PLNA_30 v cene " + Automat2.PLNA_30 + " Kc");
                System.out.println("Vhodte pozadovanou castku (lze vhazovat pouze mince v hodnote 1, 2, 5, 10 a 20 Kc), pro vyber jizdenky zmacknete 0 pro storno zmacknete -1");

                int penize = 0;

                // In this coin loop, 0 is handled before the validity check. Tariff 1 never counts
                // 1 Kc coins into pomocna_drobne, so its coins do not refill the change store.
                while (true) {
                    int mince = sc.nextInt();

                    if (mince == 0 ){

                        // If the total is too low, the message is printed and control falls
                        // through to the checks below, which leave penize unchanged for 0, so the
                        // loop reads the next coin.
                        if (penize-Automat2.PLNA_30 >= 0){
                            int vratit = penize - Automat2.PLNA_30;

                            // The test is strict, so change equal to the store goes to the else
                            // branch. Example: drobne 5, 20 paid for price 16, change 4 < 5, so
                            // drobne becomes 1.
                            if (vratit < drobne) {
                                drobne -= vratit;
                                System.out.println("JIZDENKA" + " PLNA_30" + " v cene " + Automat2.PLNA_30 + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky s timto tarifem a danym nazvem
                                jizdenky--;
                                break;
                            } else {
                                // zprava hned za tiskem jizdenky a vracim drobne které mám v zásobníku
                                System.out.println("JIZDENKA" + " PLNA_30" + " v cene " + Automat2.PLNA_30 + " Kc" + ", vraceno " + drobne + " Kc");
                                // The ticket is still issued, but the customer receives only what
                                // the store holds. Example: drobne 1, 20 paid for 16, due 4,
                                // prints "vraceno 1" and the store becomes 0. Once drobne is 0,
                                // even an exact payment (due 0) lands here.
                                System.out.println("V automatu dosly drobne na vraceni.");
                                drobne = 0;
                                jizdenky--;
                                break;
                            }
                        }
                        else {
                            System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                        }
                    }
                    // Rejects invalid coins after the 0 branch; 0 and -1 pass this check.
                    if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)){
                        System.out.println("Neplatna mince, vlozte spravnou minci.");
                        continue;
                    }
                    if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20 ) {
                        penize += mince;

                    }
                    // On cancel no refund amount is printed, unlike the ticket messages.
                    if (mince == -1 ) {
                        storno = true;
                        System.out.println("Stornoval jste objednavku");
                        break;
                    }
                }
            }

            if (volba.equals("2")) {// koupe 2 - POLOVICNI_30
                System.out.println("Zvolil jste tarif POLOVICNI_30 v cene " + Automat2.POLOVICNI_30 + " Kc");
                System.out.println("Vhodte pozadovanou castku (lze vhazovat pouze mince v hodnote 1, 2, 5, 10 a 20 Kc), pro vyber jizdenky zmacknete 0 pro storno zmacknete -1");
                int penize = 0;
                while (true) {
                    int mince = sc.nextInt();
                    if (mince == 0) {

                        if (penize - Automat2.POLOVICNI_30 >= 0) {

                            // Crowns from this purchase join the store before the change is
                            // computed, so they can be paid out at once. Example: drobne 5, coins
                            // 1, 1, 5, 5 = 12 for price 8; the store becomes 7, change 4 < 7, and
                            // the store ends at 3.
                            drobne += pomocna_drobne;
                            pomocna_drobne = 0;

                            int vratit = penize - Automat2.POLOVICNI_30;

                            // The same strict test as tariff 1, but applied after the crowns are
                            // added, so a store at 0 can accept a sale again if 1 Kc coins were
                            // inserted.
                            if (vratit < drobne) {
                                drobne -= vratit;
                                System.out.println("JIZDENKA " + "POLOVICNI_30" + " v cene " + Automat2.POLOVICNI_30 + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky s tim nazvem
                                jizdenky--;
                                break;
                            } else {
                                System.out.println("JIZDENKA POLOVICNI_30 v cene " + Automat2.POLOVICNI_30 + " Kc" + ", vraceno " + drobne + " Kc");
                                System.out.println("V automatu dosly drobne na vraceni.");
                                drobne = 0;
                                jizdenky--;
                                break;
                            }


                        } else {
                            System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                        }
                    }
                    if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)) {
                        System.out.println("Neplatna mince, vlozte spravnou minci.");
                        continue;
                    }
                    if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20) {
                        penize += mince;
                        if (mince == 1){ // vhozene jednokorunove mince pujdou do zasobniku na vraceni
                            pomocna_drobne++;
                        }

                    }
                    if (mince == -1) {
                        storno = true;
                        // Clearing the crown count on cancel keeps those coins out of a later
                        // purchase's transfer into drobne.
                        pomocna_drobne = 0;
                        System.out.println("Stornoval jste objednavku");
                        break;
                    }
                }
            }

            // Same flow as tariff 2 with price 34. Example: drobne 5, coins 20, 10, 5 = 35, no
            // crowns, change 1 < 5, so drobne becomes 4.
            if (volba.equals("3")) {// koupe 3 - PLNA
                System.out.println("Zvolil jste tarif PLNA v cene " + Automat2.PLNA + " Kc");
                System.out.println("Vhodte pozadovanou castku (lze vhazovat pouze mince v hodnote 1, 2, 5, 10 a 20 Kc), pro vyber jizdenky zmacknete 0 pro storno zmacknete -1");
                int penize = 0;
                        while (true) {
                        int mince = sc.nextInt();
                        if (mince == 0) {

                            if (penize - Automat2.PLNA >= 0) {

                                drobne += pomocna_drobne;
                                pomocna_drobne = 0;

                                int vratit = penize - Automat2.PLNA;

                                if (vratit < drobne) {
                                    drobne -= vratit;
                                    System.out.println("JIZDENKA " + "PLNA" + " v cene " + Automat2.PLNA + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky s tim nazvem
                                    jizdenky--;
                                    break;
                                } else {
                                    // Example: drobne 5, 20 + 20 = 40 paid, due 6 is not below 5,
                                    // so the machine prints "vraceno 5", empties the store and
                                    // still issues the ticket.
                                    System.out.println("JIZDENKA PLNA v cene " + Automat2.PLNA + " Kc" + ", vraceno " + drobne + " Kc");
                                    System.out.println("V automatu dosly drobne na vraceni.");
                                    drobne = 0;
                                    jizdenky--;
                                    break;
                                }


                            } else {
                                System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                            }
                        }
                        if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)) {
                            System.out.println("Neplatna mince, vlozte spravnou minci.");
                            continue;
                        }
                        if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20) {
                            penize += mince;
                            if (mince == 1){ // vhozene jednokorunove mince pujdou do zasobniku na vraceni
                                pomocna_drobne++;
                            }

                        }
                        if (mince == -1) {
                            storno = true;
                            pomocna_drobne = 0;
                            System.out.println("Stornoval jste objednavku");
                            break;
                        }
                    }
            }

            // Same flow with price 17. Example: coins 10, 5, 1, 1 = 17 give pomocna_drobne 2,
            // drobne 5 becomes 7, change 0 < 7, and the store stays at 7.
            if (volba.equals("4")) { // koupe 4 - POLOVICNI
                System.out.println("Zvolil jste tarif POLOVICNI v cene " + Automat2.POLOVICNI + " Kc");
                System.out.println("Vhodte pozadovanou castku (lze vhazovat pouze mince v hodnote 1, 2, 5, 10 a 20 Kc), pro vyber jizdenky zmacknete 0 pro storno zmacknete -1");
                int penize = 0;
                while (true) {
                    int mince = sc.nextInt();
                    if (mince == 0) {

                        if (penize - Automat2.POLOVICNI >= 0) {

                            drobne += pomocna_drobne;
                            pomocna_drobne = 0;

                            int vratit = penize - Automat2.POLOVICNI;

                            if (vratit < drobne) {
                                drobne -= vratit;
                                System.out.println("JIZDENKA " + "POLOVICNI" + " v cene " + Automat2.POLOVICNI + " Kc" + ", vraceno " + vratit + " Kc");// tisk jizdenky s tim nazvem
                                jizdenky--;
                                break;
                            } else {
                                System.out.println("JIZDENKA POLOVICNI v cene " + Automat2.POLOVICNI + " Kc" + ", vraceno " + drobne + " Kc");
                                System.out.println("V automatu dosly drobne na vraceni.");
                                // Empties the store after paying out everything it held; later
                                // sales only reach the first branch again after new 1 Kc coins are
                                // transferred.
                                drobne = 0;
                                jizdenky--;
                                break;
                            }


                        } else {
                            System.out.println("Vlozil jste malo penez, vlozte pozadovanou castku.");
                        }
                    }
                    if ((mince != 1 && mince != 2 && mince != 5 && mince != 10 && mince != 20 && mince != 0 && mince != -1)) {
                        System.out.println("Neplatna mince, vlozte spravnou minci.");
                        continue;
                    }
                    if (mince == 1 || mince == 2 || mince == 5 || mince == 10 || mince == 20) {
                        penize += mince;
                        if (mince == 1){ // vhozene jednokorunove mince pujdou do zasobniku na vraceni
                            pomocna_drobne++;
                        }

                    }
                    // Cancel ends this coin loop; penize is discarded and starts at 0 on the next
                    // menu pass.
                    if (mince == -1) {
                        storno = true;
                        pomocna_drobne = 0;
                        System.out.println("Stornoval jste objednavku");
                        break;
                    }
                }
            }
        }
        }
    }
}
