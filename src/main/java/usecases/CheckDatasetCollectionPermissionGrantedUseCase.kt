package usecases

fun interface CheckDatasetCollectionPermissionGrantedUseCase {
    suspend operator fun invoke(): Boolean
}
