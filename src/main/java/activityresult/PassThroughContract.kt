/*
 * Launches the caller's intent exactly as given, and wraps the result code and returned data in an
 * ActivityResult without reading them.
 */
package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: Intent
    ): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }



    companion object
}
