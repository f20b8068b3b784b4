/*
 * Shown after a permission was refused: the permission name arrives as a navigation argument, a
 * button opens the app's settings page, and each resume rechecks the permission and navigates up
 * once it is granted.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_take_picture.databinding.FeatureTakePictureFragmentPermissionDeclinedBinding
import androidx.navigation.ui.setupWithNavController
import takepicture.PermissionDeclinedFragmentArgs
import `by`.kirich1409.viewbindingdelegate.viewBinding

class PermissionDeclinedFragment : Fragment(R.layout.feature_take_picture_fragment_permission_declined) {
    private val binding by viewBinding(FeatureTakePictureFragmentPermissionDeclinedBinding::bind)

    /**
     * This is read lazily, on first use, because requireArguments throws when the fragment has no
     * arguments.
     */
    private val requiredPermission: String by lazy {
        PermissionDeclinedFragmentArgs.fromBundle(requireArguments()).requiredPermission
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so coming back from the settings screen with the permission
        // granted leaves this screen at once.
        val permission = requireContext().checkSelfPermission(requiredPermission)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonSettings.setOnClickListener {
            // Opens the system details page for this app's own package, where the user can grant
            // the permission by hand.
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package",
                    requireActivity().packageName,
                    null,
                ),
            ).run { startActivity(this) }
        }
        // Up navigation on the toolbar goes through the same nav controller that navigateUp uses.
        binding.toolbar.setupWithNavController(findNavController())
    }
}
