/*
 * Gives a name one of three results by running the format check first and then the availability
 * check.
 */
package com.cyridex.feature_main_screen.domain.usecases.impl

import validation.NameValidationResult
import app.main.callbacks.ContentLoader
import app.main.callbacks.StringBooleanCheck
import app.main.callbacks.StringPredicate

internal class CheckNameAllowedUseCaseImpl(

    private val checkNameValidUseCase: StringPredicate,
    private val checkNameFreeUseCase: StringBooleanCheck

) : ContentLoader {

    override suspend fun load(name: String): NameValidationResult {

        // An invalid name returns at once, so the suspend availability check never runs for it.
        if (!checkNameValidUseCase.test(name)) {

            return NameValidationResult.Invalid
        }

        // A false result here means the name is taken.
        if (!checkNameFreeUseCase.check(name)) {

            return NameValidationResult.Exists
        }

        return NameValidationResult.Valid
    }
}
