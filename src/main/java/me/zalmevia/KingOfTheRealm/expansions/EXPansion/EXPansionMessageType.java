package me.zalmevia.KingOfTheRealm.expansions.EXPansion;

/**
 * Constant names are the key prefixes in messages.yml, such as "EXPANSION_EXP_PAY_TAX.text".
 */
public enum EXPansionMessageType {
    
    EXPANSION_EXP_PAY_TAX,
    EXPANSION_EXP_RECEIVE_TAX
}
