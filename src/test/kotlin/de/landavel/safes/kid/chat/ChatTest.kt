package de.landavel.safes.kid.chat

import android.app.Application
import de.landavel.safes.kid.chat.ChatEnv.Companion.Announcements
import de.landavel.safes.kid.chat.ChatEnv.Companion.ChildId
import de.landavel.safes.kid.chat.ChatEnv.Companion.Family
import de.landavel.safes.kid.chat.ChatEnv.Companion.ParentId
import de.landavel.safes.kid.chat.domain.model.MessageParam
import de.landavel.safes.kid.chat.domain.model.MessageStatus
import de.landavel.safes.kid.chat.domain.model.MessageType
import de.landavel.safes.kid.describeScreen
import de.landavel.safes.kid.frame
import de.landavel.safes.kid.screenTexts
import de.landavel.safes.kid.settle
import de.landavel.safes.kid.type
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.pubnub.PubNubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    private var env: ChatEnv? = null

    private fun env(configure: standin.server.StandInState.() -> Unit = {}) = ChatEnv(configure).also { env = it }

    @After
    fun tearDown() {
        env?.close()
    }

    private fun ChatEnv.startAndAwaitSubscription() {
        startChat()
        await("subscription") { PubNubBackend.subscribedChannels(ChildId) == setOf(Family, Announcements) }
        await("channel rights") { canSend(Announcements) == false }
        await("channel members") { runBlocking { chat.channels(Unit).first() }!!.single { it.id == Family }.size == 2 }
        settle(1000)
    }

    private fun ChatEnv.openChatWithInput(channel: String) = openChat(channel).also { (activity, _) ->
        await("input field") { activity.frame(); "[field]" in activity.describeScreen() }
    }

    /** The channel's send right as the chat screen reads it; null until its access row is stored. */
    private fun ChatEnv.canSend(channel: String) = runBlocking<Boolean?> { repository.canSendMessage(channel).first() }

    private fun texts(channel: String) =
        PubNubBackend.messages(channel).map { it.message.asJsonObject.get("actual_message")?.asString }

    @Test
    fun withGenerateTokenTheAppSubscribesToTheChannelsItsTokenAllows() {
        val env = env()
        env.startAndAwaitSubscription()

        assertTrue(env.device.server.requestLog.any { it.path.endsWith("messaging/generate-token") && it.status == 200 })
        assertEquals(setOf(Family, Announcements), runBlocking { env.chat.channels(Unit).first() }!!.map { it.id }.toSet())
        assertEquals(true, env.canSend(Family))
    }

    @Test
    fun withGenerateTokenOffNoTokenIsFetchedAndNothingSubscribed() {
        val env = env {
            features.first { it.name == "messaging" }.actions.first { it.name == "generate_token" }.isActive = false
        }
        env.startChat()
        settle(1500)

        assertFalse(env.device.server.requestLog.any { it.path.endsWith("messaging/generate-token") })
        assertTrue(PubNubBackend.subscribedChannels(ChildId).isEmpty())
    }

    @Test
    fun aMessageTypedInAChatReachesPubNubAndComesBackInTheHistory() {
        val env = env()
        env.startAndAwaitSubscription()
        val (activity, model) = env.openChatWithInput(Family)

        activity.type("Hello from Mia")
        model.sendMessage()
        env.await("message published") { texts(Family) == listOf("Hello from Mia") }
        assertEquals(ChildId, PubNubBackend.messages(Family).single().publisher)
        activity.waitFor("Hello from Mia")

        // A fresh chat over an empty message table stores the channel's history as PubNub returns it.
        runBlocking { env.chatDatabase.messageDao().removeAllMessages() }
        env.openChat(Family)
        env.await("history stored") {
            runBlocking { env.chatDatabase.messageDao().getPendingMessages(MessageStatus.Sent) }
                .map { Triple(it.message, it.type, it.senderId) } == listOf(Triple("Hello from Mia", MessageType.Send, ChildId))
        }
    }

    @Test
    fun aMessageAnotherMemberPublishesArrivesInTheOpenChatAndRaisesTheUnreadCount() {
        val env = env()
        env.startAndAwaitSubscription()
        val (chat, _) = env.openChatWithInput(Family)
        val messages = env.openMessages()
        messages.waitFor("Home")
        assertFalse("1" in messages.screenTexts())

        PubNubBackend.publish(Family, mapOf("actual_message" to "Dinner at seven"), publisher = ParentId)

        chat.waitFor("Dinner at seven")
        assertTrue("Alex" in chat.screenTexts())
        messages.waitFor("1")
        assertTrue(runBlocking { env.chat.hasNewMessage(Unit).first() })
    }

    @Test
    fun aMessageSentOfflineIsSentWhenTheNetworkReturns() {
        val env = env()
        env.startAndAwaitSubscription()
        val (activity, model) = env.openChatWithInput(Family)

        env.networkDown()
        PubNubBackend.setReachable(false)
        activity.type("Are you there?")
        model.sendMessage()
        env.await("message pending") {
            runBlocking { env.chatDatabase.messageDao().getPendingMessages() }.map { it.message } == listOf("Are you there?")
        }
        assertTrue(texts(Family).isEmpty())

        PubNubBackend.setReachable(true)
        env.networkUp()
        env.device.awaitAndRunWork("SendPendingMessagesWorker")
        env.await("message published") { texts(Family) == listOf("Are you there?") }
        assertTrue(runBlocking { env.chatDatabase.messageDao().getPendingMessages() }.isEmpty())
    }

    @Test
    fun losingOneOfTwoNetworksLeavesSendingOn() {
        val env = env()
        env.startAndAwaitSubscription()
        val (activity, model) = env.openChatWithInput(Family)

        env.networkUp(netId = 2)
        env.networkDown()
        activity.type("Still online")
        model.sendMessage()
        env.await("message published") { texts(Family) == listOf("Still online") }
    }

    @Test
    fun aChannelWithoutSendPermissionDoesNotSend() {
        val env = env()
        env.startAndAwaitSubscription()
        val (activity, _) = env.openChat(Announcements)

        env.await("read-only banner") { "can send messages" in activity.screenTexts().joinToString(" ") }
        runBlocking { env.repository.sendMessage(MessageParam(Announcements, "Hi all")) }

        assertTrue(texts(Announcements).isEmpty())
        env.await("message failed") {
            runBlocking { env.chatDatabase.messageDao().getPendingMessages(MessageStatus.Failed) }.map { it.message } == listOf("Hi all")
        }
    }
}
