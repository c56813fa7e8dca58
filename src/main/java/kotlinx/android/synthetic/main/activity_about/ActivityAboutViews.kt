// The view properties of layout activity_about, in the package that kotlin-android-extensions
// gave them: each looks its view up in the activity.
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.midaza.shortvideo.greathit.R

/**
 * Each property is a getter, so every read calls findViewById again. The !! throws
 * NullPointerException when the activity's content has no view with that id, as happens before
 * setContentView.
 */
val Activity.about_app_version: TextView get() = findViewById<TextView>(R.id.about_app_version)!!
val Activity.about_back: View get() = findViewById<View>(R.id.about_back)!!
val Activity.about_proto: View get() = findViewById<View>(R.id.about_proto)!!
val Activity.about_privacy: View get() = findViewById<View>(R.id.about_privacy)!!
/**
 * This one is typed as a plain View, unlike the TextView properties, so reading its text needs a
 * cast.
 */
val Activity.about_app_name: View get() = findViewById<View>(R.id.about_app_name)!!
val Activity.app_info: TextView get() = findViewById<TextView>(R.id.app_info)!!
