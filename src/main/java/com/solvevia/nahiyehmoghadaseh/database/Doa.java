package com.solvevia.nahiyehmoghadaseh.database;

/**
 * One line of the prayer: its Arabic text and its Persian translation.
 */
public class Doa {

    /**
     * There are no setters, so a line keeps the texts it was built with.
     */
    private String arabi;
    private String farsi;

    public Doa(String arabi, String farsi) {
        this.arabi = arabi;
        this.farsi = farsi;
    }

    public String getarabi() {
        return arabi;
    }

    public String getfarsi() {
        return farsi;
    }
}
