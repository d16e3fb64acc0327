/*
 * Wraps an IntentSenderRequest in an intent that carries the action and extra keys below. The
 * child activity's result code and data come back unchanged as an ActivityResult.
 */
package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

class IntentSenderContract :
    ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    override fun createIntent(
        context: Context,
        input: IntentSenderRequest
    ): Intent {
        // The request travels as a parcelable extra, so the code that handles this action must
        // read it back under the same extra key.
        return Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }


    companion object {
        const val ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }
}
