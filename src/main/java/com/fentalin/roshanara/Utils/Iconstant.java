package com.fentalin.roshanara.Utils;

/**
 * Shared by the classes that talk to the servers. Each server base is read from a Java system
 * property when it is used, so a setting made after class loading still takes effect; without
 * the property the app's own address is used.
 */
public interface Iconstant {

    final class Servers {

        private Servers() {
        }

        /** The web API ({@code .php} pages), property {@code club.web.url}. */
        public static String web() {
            return System.getProperty("club.web.url", "https://api.example/web/");
        }

        /** The club service, property {@code club.service.url}. */
        public static String clubService() {
            return System.getProperty("club.service.url",
                    "http://203.0.113.10/clubservice/Services/clubserviceusers.asmx/");
        }

        /** Google Maps directions, property {@code club.maps.url}. */
        public static String maps() {
            return System.getProperty("club.maps.url", "https://maps.googleapis.com/");
        }
    }
}
