package de.landavel.safes.kid.offline_database;

public final class R {

    private R() {
        //hide the constructor
    }
}
