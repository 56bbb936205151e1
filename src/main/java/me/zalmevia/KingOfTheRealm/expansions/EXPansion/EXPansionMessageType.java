/*
 * Lists the tax message types whose names prefix their messages.yml keys.
 */
package me.zalmevia.KingOfTheRealm.expansions.EXPansion;

import me.zalmevia.KingOfTheRealm.utils.messages.MessageType;

public enum EXPansionMessageType implements MessageType {
    
    EXPANSION_EXP_PAY_TAX,
    EXPANSION_EXP_RECEIVE_TAX
}
