/*
 * Picks an ObjectConstructor for a Gson type token by trying options in a fixed order: a creator
 * registered for the exact type, then one registered for the raw class, then the class's own
 * no-argument constructor, then a collection or map factory chosen by raw class, and finally
 * AllocatingConstructor. The first option that applies wins. So ArrayList uses its no-argument
 * constructor, while the interface List has none and falls through to the collection factories.
 */
package app.json

import concurrency.ConcurrentMapFactory
import factories.ComplexKeyMapFactory
import factories.SortedSetFactory
import lists.CollectionFactory
import queues.QueueFactory
import reflection.ReflectionAccess
import util.SortedMapFactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import kotlin.jvm.internal.k0_2

/**
 * instanceCreators is keyed by both full types and raw classes, and a match on the full type is
 * preferred.
 */
class ConstructorFactory(val instanceCreators: Map<Type, com.google.gson.d_2<*>>) {

  val accessor = ReflectionAccess.INSTANCE

  fun <T> createConstructor(typeToken: com.google.gson.reflect.a_2<T>): ObjectConstructor<T> {
    val type = typeToken.b()
    val rawType = typeToken.a()
    @Suppress("UNCHECKED_CAST")
    val typeCreator = instanceCreators[type] as com.google.gson.d_2<T>?
    if (typeCreator != null) {
      return InstanceCreatorConstructor(typeCreator, type)
    }
    @Suppress("UNCHECKED_CAST")
    val rawTypeCreator = instanceCreators[rawType] as com.google.gson.d_2<T>?
    if (rawTypeCreator != null) {
      // This creator is matched on the raw class only, so it serves every parameterization of that
      // class.
      return ParameterizedCreatorConstructor(rawTypeCreator, type)
    }
    var constructorWrapper: ObjectConstructor<*>? = null
    try {
      // Declared constructors include private ones, which makeAccessible opens. A class with no
      // zero-argument constructor throws NoSuchMethodException and falls through to the next
      // option.
      val defaultConstructor = rawType.getDeclaredConstructor()
      if (!defaultConstructor.isAccessible) {
        accessor.makeAccessible(defaultConstructor)
      }
      constructorWrapper = NoArgsConstructor(defaultConstructor)
    } catch (e: NoSuchMethodException) {
      // No default constructor
    }
    @Suppress("UNCHECKED_CAST")
    constructorWrapper?.let { return it as ObjectConstructor<T> }

    // Order matters here because a subtype also passes every wider check, so
    // ConcurrentNavigableMap is tested before ConcurrentMap and SortedSet before Set. A type that
    // is neither a Collection nor a Map yields null and ends up with AllocatingConstructor.
    @Suppress("UNCHECKED_CAST")
    return (when {
      Collection::class.java.isAssignableFrom(rawType) -> when {
        SortedSet::class.java.isAssignableFrom(rawType) -> SortedSetFactory()
        EnumSet::class.java.isAssignableFrom(rawType) -> {
          EnumSetConstructor(type)
        }
        Set::class.java.isAssignableFrom(rawType) -> kotlin.jvm.internal.m_2()
        Queue::class.java.isAssignableFrom(rawType) -> QueueFactory()
        else -> CollectionFactory()
      }
      Map::class.java.isAssignableFrom(rawType) -> when {
        ConcurrentNavigableMap::class.java.isAssignableFrom(rawType) -> k0_2()
        ConcurrentMap::class.java.isAssignableFrom(rawType) -> ConcurrentMapFactory()
        SortedMap::class.java.isAssignableFrom(rawType) -> SortedMapFactory()
        // Map<Int, String> has a non-String first argument and gets ComplexKeyMapFactory, while
        // Map<String, Int> or a raw Map falls to the last branch.
        type is ParameterizedType &&
            !String::class.java.isAssignableFrom(
              com.google.gson.reflect.a_2<Any?>(type.actualTypeArguments[0]).a()
            ) -> ComplexKeyMapFactory()
        else -> androidx.core.app.o_2()
      }
      else -> null
    } ?: AllocatingConstructor(rawType, type)) as ObjectConstructor<T>
  }

  override fun toString(): String {
    return instanceCreators.toString()
  }

  class InstanceCreatorConstructor<T>(
    private val instanceCreator: com.google.gson.d_2<T>,
    private val type: Type,
  ) : ObjectConstructor<T> {

    override fun construct(): T {
      return instanceCreator.a()
    }
  }

  class ParameterizedCreatorConstructor<T>(
    private val instanceCreator: com.google.gson.d_2<T>,
    private val type: Type,
  ) : ObjectConstructor<T> {

    override fun construct(): T {
      return instanceCreator.a()
    }
  }
}
