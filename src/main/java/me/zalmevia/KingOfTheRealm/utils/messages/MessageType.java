package me.zalmevia.KingOfTheRealm.utils.messages;

/**
 * A kind of message. Its toString() is its key prefix in messages.yml.
 */
public interface MessageType {
}
