/*
 * Four use-case contracts, a getter and a setter for the shown flag of each of two tutorials, all
 * called as functions.
 */
package app.tutorial.usecase

/** Whether the YOLO tutorial has been shown. */
interface CheckYoloTutorialShownUseCase {
    operator fun invoke(): Boolean
}

/** Whether the CE tutorial has been shown. */
interface CheckCeTutorialShownUseCase {
    operator fun invoke(): Boolean
}

interface SetYoloTutorialShownUseCase {
    operator fun invoke()
}

interface SetCeTutorialShownUseCase {
    operator fun invoke()
}
