/*
 * Copies the given extras' map at construction; the no-arg form starts from CreationExtras.Empty.
 */
package viewmodel.init

class MutableCreationExtras : CreationExtras {
    constructor() : this(CreationExtras.Empty)
    constructor(initialExtras: CreationExtras) {
        map.putAll(initialExtras.map)
    }
}
