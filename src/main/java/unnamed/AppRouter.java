/*
 * One eagerly made router hands out a single PageService. That service opens the user agreement
 * and the privacy policy by firing a view intent at each page's address, taken from the string
 * resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.midaza.shortvideo.greathit.R;

/**
 * Routes to the app's pages.
 */
public final class AppRouter {
    private static final AppRouter instance = new AppRouter();
    private final PageService pageService = new PageService();

    private AppRouter() {
    }

    public static AppRouter getInstance() {
        return instance;
    }

    public PageService getPageService() {
        return pageService;
    }

    /** Opens the app's web pages, whose addresses are string resources. */
    public static final class PageService {
        public void openUserAgreement(Activity activity) {
            openPage(activity, activity.getString(R.string.user_agreement_url));
        }

        public void openPrivacyPolicy(Activity activity) {
            openPage(activity, activity.getString(R.string.privacy_policy_url));
        }

        private void openPage(Activity activity, String url) {
            // The address goes to whichever app handles view intents for it. AboutActivityTest
            // reads it back from the started intent's data.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
