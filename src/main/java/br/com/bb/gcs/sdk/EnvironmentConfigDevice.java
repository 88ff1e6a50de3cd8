/*
 * Global mutable settings whose defaults match the PRODUCTION case. setEnvironment overwrites all
 * three values for the chosen target.
 */
package br.com.bb.gcs.sdk;

public class EnvironmentConfigDevice {

    public static String orgId = "YOUR_ORG_ID";
    public static String fpServer = "idhtm.bank.example";
    public static String sPiwikUrl = "https://analytics.bank.example/piwik.php";

    public static Environment environment;

    public static void setEnvironment(String sEnvironment) {
        // valueOf needs an exact constant name; any other string throws before any field changes,
        // and the earlier environment is kept.
        environment = Environment.valueOf(sEnvironment);

        switch (environment) {
            case PRODUCTION:
                orgId = "YOUR_ORG_ID";
                fpServer = "idhtm.bank.example";
                sPiwikUrl = "https://analytics.bank.example/piwik.php";
                break;
            case HOMOLOGATION:
            // Homologation shares the development settings.
            case DEVELOPMENT:
                orgId = "YOUR_DEV_ORG_ID";
                fpServer = "h-sdk.online-metrix.net";
                sPiwikUrl = "https://analytics-dev.bank.example/piwik.php";
                break;
            default:
        }
    }
}
