/*
 * Holds app-wide settings as static fields: the server base address, the payment options shown to
 * users, an analytics tracking ID and the texts for the rate dialog.
 */
package zenvovik.watchandearncash.watchadearn;

public class AppConstants {

    static String packageName="zenvovik.watchandearncash.watchadearn";
    static String secretCode="YOUR_SECRET_CODE";


        /**
         * Callers append a relative path, so the value must end with a slash; awardPoints builds
         * its endpoint as baseUrl plus get/award.php.
         */
        public static String baseUrl="http://rewards-server.example/";  //URL with slash in end

    //  PAYMENT MODULE
    //Configure Your payment options here
   static int[] paymentIcons = new int[]{R.drawable.ic_paypal_logo, R.drawable.ic_paytm};
    /**
     * Entries pair up by index across paymentIcons, paymentNames and pointsOptions, so all three
     * arrays must stay the same length and order.
     */
    static String[] paymentNames = new String[]{"Paypal","PayTm"};
    static String[] pointsOptions = new String[]{"2000 Points = $1 USD","900 Points = 50 INR"};




        // google analytics tracking ID
    static String analyticsTrackingId = "UA-00000000-0";




         // CUSTOM MESSAGE MODULE
         //Rate Dialog message and Name is Here
        static String laterButtonText = "Perhaps Later";
        static String noButtonText = "No Thanks";
        static String rateButtonText = "Rate Now";
        static String rateMessage = "We hope you enjoy using %1$s. Would you like to help us by rating us in the Store?";
        static String rateTitle = "Enjoying our app?";




}
