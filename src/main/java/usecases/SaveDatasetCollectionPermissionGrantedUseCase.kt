package usecases

fun interface SaveDatasetCollectionPermissionGrantedUseCase {
    suspend operator fun invoke(granted: Boolean)
}
