package deps

import kotlinx.coroutines.flow.StateFlow
import nl.obleria.npo.domain.model.EndOfLifeMessage

/**
 * What EndOfLifeActivity shows: the current channel's end-of-life message.
 */
class EndOfLifeDependency(val endOfLifeMessage: StateFlow<EndOfLifeMessage?>)
