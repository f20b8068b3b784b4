package usecases

fun interface CheckDatasetCollectionEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
