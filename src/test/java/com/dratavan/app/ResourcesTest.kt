/*
 * Robolectric checks that the generated binding and Directions classes agree with the app's
 * resources. Both tests find their classes by walking the compiled class directory and call them
 * through reflection. They gather every failure as a message rather than stopping at the first
 * one, then assert that the list is empty, so one run reports every mismatch.
 */
package com.dratavan.app

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With the plain platform Application, the app's own Application class does not run its startup
 * here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app's compiled classes under [dir] whose file name ends with [suffix] (top-level classes only). */
    private fun classes(dir: String, suffix: String): List<Class<*>> {
        // Finds the class-output root from one known generated class. It sits in com/dratavan/app,
        // so four parentFile steps climb from its file to the root.
        val root = File(javaClass.classLoader!!.getResource("com/dratavan/app/BottomNavDirections.class")!!.toURI())
            .parentFile.parentFile.parentFile.parentFile
        // Classes with '$' in the name (nested or synthetic) are skipped. A path such as
        // com/dratavan/app/databinding/FooBinding.class becomes the class name
        // com.dratavan.app.databinding.FooBinding.
        return File(root, dir).walk().filter { it.name.endsWith("$suffix.class") && '$' !in it.name }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .toList()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // A themed AppCompatActivity inflates as the app's screens do (Material widgets, fragment hosts).
        val context = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.create().get()
        val inflater = context.layoutInflater
        // ButtonLayoutBinding (a data-binding class that nothing uses) needs the data-binding compiler's mapper, which no build here makes.
        val bindings = classes("com/dratavan/app/databinding", "Binding").filter { !ViewDataBinding::class.java.isAssignableFrom(it) }
        // Returns null for each binding that inflates cleanly, so only failure messages remain.
        val failures = bindings.mapNotNull { c ->
            // A <merge> layout's binding has only inflate(inflater, parent).
            val inflate = c.methods.filter { it.name == "inflate" }.minBy { it.parameterCount }
            val args = if (inflate.parameterCount == 1) arrayOf(inflater) else arrayOf(inflater, FrameLayout(context))
            // Reflection wraps the layout's exception, so its cause carries the real inflation
            // error.
            runCatching { inflate.invoke(null, *args) }.exceptionOrNull()?.let { "${c.simpleName}: ${it.cause ?: it}" }
        }
        // Without this check, an empty class walk would let the next assertion pass.
        assertTrue(bindings.isNotEmpty())
        assertEquals("${failures.size} of ${bindings.size} bindings fail", emptyList<String>(), failures)
    }

    /** Inflates a graph as the app's nav hosts do: a NavController's inflater with the fragment navigator added. */
    private fun graph(id: Int): NavGraph = NavController(app).apply {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).get().supportFragmentManager
        // Fragment destinations in the XML need a navigator named fragment, or inflation fails.
        navigatorProvider.addNavigator(FragmentNavigator(app, fragments, 1))
    }.navInflater.inflate(id)

    /**
     * Flattens depth-first: a nested graph's destinations are listed before the nested graph
     * itself.
     */
    private fun nodes(graph: NavGraph): List<NavDestination> =
        graph.flatMap { if (it is NavGraph) nodes(it) + it else listOf(it) }

    /**
     * These are placeholder arguments for the Directions factories, since only each result's
     * actionId is read. Any other type gets a no-argument instance, or null if that fails.
     */
    private fun value(type: Class<*>): Any? = when (type) {
        String::class.java -> "x"
        Int::class.java -> 0
        Long::class.java -> 0L
        Float::class.java -> 0f
        Boolean::class.java -> false
        else -> runCatching { type.getDeclaredConstructor().newInstance() }.getOrNull()
    }

    @Test
    fun eachDirectionsActionIsInItsGraph() {
        // The main graph, with the calling graph that it includes.
        val main = graph(R.xml.bottom_nav)
        val failures = mutableListOf<String>()
        for (c in classes("com/dratavan/app", "Directions")) {
            // A class such as FooFragmentDirections is matched to the destination whose className
            // is the same name without the suffix.
            val name = c.name.removeSuffix("Directions")
            // BottomNavDirections is checked against the root graph itself.
            val node = if (c == BottomNavDirections::class.java) main
                else nodes(main).find { (it as? FragmentNavigator.Destination)?.className == name }
            if (node == null) {
                failures += "${c.simpleName}: no destination is $name"
                continue
            }
            for (m in c.methods.filter { Modifier.isStatic(it.modifiers) && NavDirections::class.java.isAssignableFrom(it.returnType) }) {
                val id = (m.invoke(null, *m.parameterTypes.map(::value).toTypedArray()) as NavDirections).actionId
                // getAction also looks in the node's parent graphs, so an action defined on an
                // enclosing graph is found.
                val action = node.getAction(id)
                // NavController looks a destination up in the node's own graph and that graph's parents.
                val scope = node as? NavGraph ?: node.parent!!
                if (action == null) {
                    failures += "${c.simpleName}.${m.name}: ${node.displayName} has no ${app.resources.getResourceEntryName(id)}"
                } else if (scope.findNode(action.destinationId) == null) {
                    failures += "${c.simpleName}.${m.name}: ${app.resources.getResourceEntryName(action.destinationId)} " +
                        "is not reachable from ${scope.displayName}"
                }
            }
        }
        assertEquals("${failures.size} actions fail", emptyList<String>(), failures)
    }
}
