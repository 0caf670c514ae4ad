/*
 * Shows and edits the signed-in user's profile through a data-bound layout. onCreateView inflates
 * the binding, and onViewCreated takes activity-scoped profile and country view models. On a first
 * login it only shows the login dialog; otherwise it loads the profile and attaches observers and
 * click listeners. The avatar path starts with a granted permission, goes through startImageCrop
 * to the cropper, and in onActivityResult the result is shrunk, saved as a JPEG and handed to
 * uploadImage. updateCountryView switches between a fixed country text and a spinner, using the
 * parallel countryNames and countryCodes lists.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.UserProfileBinding
import com.mibeza.exoplayer.ExoplayerClickListener
import com.mibeza.exoplayer.ExoplayerOptionClickListener
import com.mibeza.exoplayer.ResourceObserver
import com.mibeza.exoplayer.ResultObserver
import com.mibeza.exoplayer.StateObserver
import com.mibeza.exoplayer.ViewStateObserver
import com.mibeza.modules.dashboard.activity.ViewClickListener
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.mibeza.modules.login_register.email.register.ContriesListViewModel
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserProfileFragment: UserProfileFragmentBase() {

    @Inject
    lateinit var sessionRepository: PreferenceStore
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null between views and every use
     * goes through ?.
     */
    @JvmField
    var binding: UserProfileBinding? = null

    lateinit var viewModel: UserProfileViewModel
    lateinit var countriesViewModel: ContriesListViewModel

    lateinit var countryAdapter: ArrayAdapter<String?>
    var countryNames: ArrayList<String?> = ArrayList()
    var countryCodes: ArrayList<String?> = ArrayList()
    /**
     * The string "NULL" stands for no country chosen, and updateCountryView treats it the same as
     * an empty string.
     */
    var selectedCountryCode: String = "NULL"

    private var avatarBitmap: Bitmap? =null

    companion object{
        const val DEFAULT_INT = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from the activity's store, so other fragments of the same activity
        // get the same instances, and their state outlives this view.
        viewModel = ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
        countriesViewModel = ViewModelProvider(requireActivity()).get(ContriesListViewModel::class.java)

        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner  = this

        countriesViewModel.getCountries()

        // On a first login nothing below is wired up: no profile request, no observers and no
        // listeners.
        if (sessionRepository.isFirstLogin()){
            LoginPopDialogFragment().show(parentFragmentManager, "LoginDialog")
        }else{
            viewModel.getUserProfile()

            viewModel.profileResult.observe(viewLifecycleOwner, ResourceObserver(this, 3))

            viewModel.updateResult.observe(viewLifecycleOwner, ViewStateObserver(this, 4))

            viewModel.toastMessage.observe(viewLifecycleOwner, StateObserver(this, 4))

            viewModel.phoneData.observe(viewLifecycleOwner) {
            }


            // The fragment's own lifecycle drives the view model's ON_STOP handler, which resets
            // phoneData and both result holders whenever this fragment stops.
            lifecycle.addObserver(viewModel)

            countriesViewModel.countriesLiveData.observe(viewLifecycleOwner, ResultObserver(this, 2))

            requireView().findViewById<TextView>(R.id.tv_logout)!!.setOnClickListener(ExoplayerClickListener(this, 2))

            binding?.avatarImage?.setOnClickListener(ExoplayerOptionClickListener(this, 3))

            binding?.saveButton?.setOnClickListener(ViewClickListener(this, 3))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
        // 203 is the request code startImageCrop uses for the cropper; other codes and cancelled
        // crops fall through untouched.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
           var imageStream: InputStream? = null
            try {
                imageStream = requireActivity().contentResolver?.openInputStream(result?.uri!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            val selectedImage = imageStream?.use { BitmapFactory.decodeStream(it) }
            avatarBitmap = selectedImage

            // Decode image size
            val imageFile = BitmapFactory.Options()
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are loaded.
            imageFile.inJustDecodeBounds = true
            BitmapFactory.decodeFile(result?.uri?.path, imageFile)

            var width = imageFile.outWidth
            var height = imageFile.outHeight
            var scale = 1

            // Halves both sides until each is under 1024 and doubles the sample size each time:
            // 3000x2000 becomes 1500x1000, then 750x500, giving scale 4. If the bounds can't be
            // read, the sizes are -1 and scale stays 1.
            while (width >= 1024 || height >= 1024) {
                width /= 2
                height /= 2
                scale *= 2
            }

            val scaledOptions = BitmapFactory.Options()
            scaledOptions.inSampleSize = scale
            // Reading uri.path works because startImageCrop points the cropper's output at a file
            // URI.
            avatarBitmap = BitmapFactory.decodeFile(result?.uri?.path, scaledOptions)

            println("new file creation")
            val bytes =  ByteArrayOutputStream()

            //create and save image
            avatarBitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, bytes)

            // The file name is fixed, so each upload overwrites the previously saved JPEG in the
            // app's external files directory.
            val path: String = requireActivity().getExternalFilesDir(null)!!.absolutePath  + File.separator + "Imagename" + ".jpg"
            val file_image = File(path)
            try {
                file_image.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var fo: FileOutputStream? = null
            try {
                fo = FileOutputStream(file_image)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            try {
                fo!!.write(bytes.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // remember close de FileOutput
            try {
                fo!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            binding?.apply{
                avatarImage?.setImageBitmap(avatarBitmap)
            }

            //creating file and body for post

            val photo: File = file_image
            val reqFile: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), photo)
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("data", photo.name, reqFile)

            //api call

            viewModel.viewModelScope.launch {
                // Because it is launched in viewModelScope, the upload is tied to the
                // activity-scoped view model rather than to this view.
                viewModel.uploadImage(body)
            }
        }
    }

    fun startImageCrop(){
        // Crop output goes to a mercy folder under the app's external files directory, created on
        // first use; the file name adds the current thread's running time in milliseconds.
        val path = requireActivity().getExternalFilesDir(null)!!.absolutePath  + "/" + "mercy"
        // Create imageDir
        val tempMercyImage = File(path)
        if (!tempMercyImage.isDirectory) {
            tempMercyImage.mkdir()
        }
        val tempFile = File("${path}", "${"mercy"}${SystemClock.currentThreadTimeMillis()}.jpg")
        // Create request
        val cropImageRequest = CropImageOptions()

        //setting target dir
        cropImageRequest.outputUri = Uri.fromFile(tempFile)

        //setting crop guidance
        cropImageRequest.guidelines = CropImageView.Guidelines.ON

        //Setting aspect ratio
        cropImageRequest.aspectRatioX = 1
        cropImageRequest.aspectRatioY = 1


        // An aspect ratio of 1:1 together with fixAspectRatio keeps the crop square.
        cropImageRequest.fixAspectRatio = true

        val activity = requireActivity()
        cropImageRequest.validate()
        val intent = Intent()
        intent.setClass(activity, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
        // The extras use the keys CropImageActivity reads, bundled under CROP_IMAGE_EXTRA_BUNDLE;
        // its result comes back under CROP_IMAGE_EXTRA_RESULT with request code 203.
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageRequest)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        startActivityForResult(intent, 203)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Cropping starts only for request code 0 with the first permission granted; an empty
        // result from a cancelled request is ignored.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop()
        }
    }

    fun showToast(mess: String?) {
        val activity = requireActivity()
        if (mess != null) {
            Toast.makeText(activity, mess, Toast.LENGTH_LONG).show()
        }
    }

    // Updating country view if default or hybid
    fun updateCountryView(){

        // With a chosen code, the name at the matching index is shown and the code is stored as
        // COUNTRY_CODE; with no chosen code, the spinner is shown at the stored code's position.
        // Example: codes [KE, UG] and names [Kenya, Uganda] with UG chosen give index 1 and
        // Uganda.
        if (selectedCountryCode.isNotEmpty() && selectedCountryCode != "NULL") {

            // DEFAULT_INT.inv() is -1, the value indexOf returns when the code isn't in the list.
            if (countryCodes?.indexOf(selectedCountryCode) != DEFAULT_INT.inv()) {

                viewModel.countryData.value = countryNames?.get(countryCodes?.indexOf(selectedCountryCode)!!)

                sessionRepository.putValue("COUNTRY_CODE", selectedCountryCode)
            }

            // The visibility switch happens even when the code wasn't found in the list.
            binding?.firstNameInput?.visibility = View.VISIBLE
            binding?.countrySpinner?.visibility = View.GONE

        }else{

            // A stored code that is missing from the list leaves the spinner's selection as it is.
            if (countryCodes?.indexOf(sessionRepository.getValue("COUNTRY_CODE")) == DEFAULT_INT.inv()) {

            } else {
                countryCodes?.let {
                    binding?.countrySpinner?.setSelection(it.indexOf(sessionRepository.getValue("COUNTRY_CODE")))
                }

            }

            binding?.firstNameInput?.visibility = View.GONE
            binding?.countrySpinner?.visibility = View.VISIBLE
        }


    }

    /** The view with this id in the current layout, or null before the view exists. */
    fun <T : View> findCachedViewById(id: Int): T? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned root.
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        return  binding?.root
    }
}
