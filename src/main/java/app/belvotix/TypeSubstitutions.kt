/*
 * Builds a type substitutor that maps each type parameter of the source class, by position, to a
 * projection of the default type of the target class's parameter.
 */
package app.belvotix

import app.filter.TypeProjectionFactory
import classes.TargetClass
import descriptors.SourceClass
import types.TypeSubstitutor

object TypeSubstitutions {
    @JvmStatic
    fun buildSubstitution(
        from: SourceClass,
        to: TargetClass
    ): TypeSubstitutor {
        from.declaredTypeParameters.size
        to.declaredTypeParameters.size
        val sourceParams = from.declaredTypeParameters
        val targetParams = to.declaredTypeParameters
        // Pairs are made by index, and zip stops at the shorter list, so extra parameters on
        // either side get no mapping.
        val map = sourceParams.map { it.typeConstructor() }
            .zip(
                targetParams.map {
                    TypeProjectionFactory.createProjection(it.defaultType)
                }
            )
            .toMap()

        return TypeSubstitutor(map, false)
    }
}
