package validation

/**
 * The verdict on a name typed into a folder, image or batch dialog.
 */
sealed class NameValidationResult {
    /** The name has no forbidden character and is free. */
    object Valid : NameValidationResult()

    /** The name holds a character that file names may not hold. */
    object Invalid : NameValidationResult()

    /** Another item already has the name. */
    object Exists : NameValidationResult()
}
