package structure

import names.FqName
import names.Name

/**
 * A Java class as read from source or class files; the caller hands in an implementation.
 */
interface JavaClass {
    val fqName: FqName?
    val name: Name
    /**
     * Whether the class came from source or from compiled class files.
     */
    val originKind: ClassOriginKind
    val outerClass: JavaClass?
}
