// Stand-in for RxHttp's minified request entry point: keeps the base URL, starts form POSTs.
package l.f.i;

public class p {
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static r n(String path) {
        return new r(baseUrl + path);
    }
}
