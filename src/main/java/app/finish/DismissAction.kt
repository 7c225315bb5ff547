/*
 * Callback that closes the given share dialog whenever it is invoked.
 */
package app.finish

class DismissAction(private val dialog: ShareDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
