package common.app.base.core.geo;

/**
 * Converts a UTM coordinate (WGS84) to latitude and longitude in degrees, by the inverse
 * transverse Mercator series (Snyder, Map Projections: A Working Manual, 1987). A number that
 * does not parse, a zone outside 1..60 or a latitude band letter outside C..X throws.
 */
public class UtmConverter {
    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257223563;
    private static final double K0 = 0.9996;
    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";

    /** The four values as typed: easting, northing, latitude band letter and zone number. */
    public static class UtmInput {
        public String utmX;
        public String utmY;
        public String zoneLat;
        public String zoneLong;

        public UtmInput(String utmX, String utmY, String zoneLat, String zoneLong) {
            this.utmX = utmX;
            this.utmY = utmY;
            this.zoneLat = zoneLat;
            this.zoneLong = zoneLong;
        }
    }

    public static class LatLng {
        public final double latitude;
        public final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public LatLng convert(UtmInput input) {
        double easting = Double.parseDouble(input.utmX.trim());
        double northing = Double.parseDouble(input.utmY.trim());
        int zone = Integer.parseInt(input.zoneLong.trim());
        String band = input.zoneLat.trim().toUpperCase();
        if (zone < 1 || zone > 60 || band.length() != 1 || !BANDS.contains(band)) {
            throw new IllegalArgumentException("Bad UTM zone: " + input.zoneLong + input.zoneLat);
        }
        // Bands C..M are south of the equator, where northings start at 10000 km.
        if (band.charAt(0) < 'N') {
            northing -= 10000000.0;
        }

        double e2 = F * (2 - F);
        double ep2 = e2 / (1 - e2);
        double x = easting - 500000.0;
        double mu = northing / K0 / (A * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256));
        double e1 = (1 - Math.sqrt(1 - e2)) / (1 + Math.sqrt(1 - e2));
        // Footpoint latitude: the latitude of the central meridian point with this northing.
        double phi1 = mu + (3 * e1 / 2 - 27 * Math.pow(e1, 3) / 32) * Math.sin(2 * mu)
                + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
                + (151 * Math.pow(e1, 3) / 96) * Math.sin(6 * mu)
                + (1097 * Math.pow(e1, 4) / 512) * Math.sin(8 * mu);

        double sin = Math.sin(phi1);
        double cos = Math.cos(phi1);
        double n1 = A / Math.sqrt(1 - e2 * sin * sin);
        double t1 = Math.tan(phi1) * Math.tan(phi1);
        double c1 = ep2 * cos * cos;
        double r1 = A * (1 - e2) / Math.pow(1 - e2 * sin * sin, 1.5);
        double d = x / (n1 * K0);

        double latitude = phi1 - (n1 * Math.tan(phi1) / r1) * (d * d / 2
                - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * Math.pow(d, 4) / 24
                + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
        double longitude = (d - (1 + 2 * t1 + c1) * Math.pow(d, 3) / 6
                + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / cos;
        double centralMeridian = zone * 6 - 183;
        return new LatLng(Math.toDegrees(latitude), centralMeridian + Math.toDegrees(longitude));
    }
}
