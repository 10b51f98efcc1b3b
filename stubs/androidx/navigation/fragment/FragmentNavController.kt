// Stand-in for navigation-fragment-ktx's Fragment.findNavController (androidx.navigation:navigation-fragment-ktx), not served at 2.3.5.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the NavHostFragment that holds this fragment.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
