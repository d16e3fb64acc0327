package activityresult

import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * Contract that turns an input into an [Intent] for starting an activity for
 * result, and turns the returned result into a typed output.
 *
 * @param I The type of input required.
 * @param O The type of output the contract produces.
 */
public abstract class ActivityResultContract<in I : Parcelable?, out O>
 {
     /**
      * Create an intent that can be used to start an activity for result.
      *
      * @param context to be used for creating the intent.
      * @param input Data for the activity to be started.
      * @return Intent that will be launched for starting the activity.
      */

    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Subclasses can return a [SynchronousResult] holding the output directly
     * instead of starting an activity. Returns null by default.
     *
     * @param context to be used for this call only
     * @param input the same input provided to [createIntent].
     * @return a [SynchronousResult] holding the output, or null.
     */
    @Suppress("RedundantNullableReturnType")
    public open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? = null

    /**
     * Convert the result code and intent returned by the started activity
     * to an output value.
     *
     * @param resultCode Integer result code returned by the child activity.
     * @param intent an Intent holding result data, if any.
     * @return An output value created from the [intent].
     */

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O?

    /**
     * Holder for a result that is available without starting an activity.
     *
     * @param value the result value.
     */
    public class SynchronousResult<out T>(public val value: T)

}
