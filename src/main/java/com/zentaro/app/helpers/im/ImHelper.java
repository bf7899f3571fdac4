/*
 * Connects the app's local chat store to the cloud IM client: it opens the client for the
 * logged-in user, finds or creates one-to-one conversations, sends and receives text, image and
 * location messages, and pages message history. A send first stores the message through
 * eduMessageDao, then chains open, createConversation and conversation.sendMessage through
 * listener callbacks; a failure at the open step or at the send step marks the stored message
 * failed and fires EduMessageEvent. Results reach the UI as fired events rather than return
 * values. Shared state is the isOpened flag, set by the open callback, and the snapshot field,
 * which allows one map snapshot capture at a time for location messages. Contact lists and the
 * conversation list are built from local DAOs.
 */
package com.zentaro.app.helpers.im;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.ContactDao;
import com.zentaro.app.db.daos.EduConversationDao;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.db.types.ContactType;
import com.zentaro.app.db.types.ConversationType;
import com.zentaro.app.db.types.MessageType;
import com.zentaro.app.events.ConversationsUpdateEvent;
import com.zentaro.app.events.EduMessageEvent;
import com.zentaro.app.events.GetConversationsResultEvent;
import com.zentaro.app.events.HistoryEduMessagesEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.FileHelper;
import com.zentaro.app.helpers.objs.ContactGroup;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.webservices.AccountService;
import com.zentaro.app.webservices.params.ConversationParam;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import roboguice.event.EventThread;
import roboguice.event.Observes;

/**
 * Guice singleton, so isOpened and snapshot are shared by every caller that gets this helper
 * injected.
 */
@Singleton
public class ImHelper extends LojaHelper {
    @InjectWebService
    AccountService accountService;
    @Inject
    EduMessageDao eduMessageDao;
    @Inject
    ContactDao contactDao;
    @Inject
    EduConversationDao eduConversationDao;
    @Inject
    FileHelper fileHelper;

    @InjectAsync(isIgnoreError = true)
    LojaAsync<Void> getContactsAsync;
    @InjectAsync(isIgnoreError = true)
    LojaAsync<Void> postSaveContactAsync;
    @InjectAsync()
    LojaAsync<Void> receiveMessageAsync;
    /**
     * Yields the local path of a saved map thumbnail, which getSnapshot's onSuccess writes to the
     * message.
     */
    @InjectAsync(isIgnoreError = true)
    LojaAsync<String> getSnapshotAsync;

    /**
     * State of the one pending map capture: item is the message that receives the picture,
     * isDrawing is set by each drawn frame and cleared when a 2-second wait starts, and isRunning
     * is true while that wait is pending. The flags are volatile because frames arrive through the
     * map's GL drawing callback while the check runs in a posted Runnable.
     */
    class Snapshot {
        private final EduMessage item;
        private final MapView mapView;
        volatile boolean isDrawing = true;
        volatile boolean isRunning = false;


        @Override
        public String toString() {
            return "ImHelper.Snapshot(item=" + item + ", mapView=" + mapView + ", isDrawing=" + isDrawing + ", isRunning=" + isRunning + ")";
        }

        public Snapshot(EduMessage item, MapView mapView, boolean isDrawing, boolean isRunning) {
            this.item = item;
            this.mapView = mapView;
            this.isDrawing = isDrawing;
            this.isRunning = isRunning;
        }
    }

    /**
     * Written only in getSnapshot and cleared by the async save result; also read by the frame
     * callback and the delayed Runnable.
     */
    Snapshot snapshot;

    /**
     * Outcome of open(): onFailed gets back the message given to open, possibly null, so the
     * caller can mark it failed; onOpen runs when the client is connected now or already was.
     */
    public interface OnClientListener {
        void onFailed(EduMessage eduMessage);

        void onOpen();
    }

    /**
     * onCreate gets a one-to-one conversation that was cached, found on the server or newly
     * created; onFailed gets the pending message, which is null on the history path.
     */
    public interface OnConversationListener {
        void onFailed(EduMessage eduMessage);

        void onCreate(@NonNull AVIMConversation conversation);
    }

    /**
     * Set true only in the successful open callback and cleared when the user is logged out or
     * opening fails, so later sends skip reconnecting.
     */
    boolean isOpened = false;

    /**
     * When logged out, isOpened is reset and neither listener method runs, so the caller's chain
     * just stops. When already open, onOpen runs at once on the caller's thread; otherwise onOpen
     * or onFailed runs later from the client callback, outside this method's lock. Because
     * isOpened changes only in that callback, a call made while an open is still pending calls
     * client.open again.
     */
    public synchronized void open(final EduMessage eduMessage, final OnClientListener listener) {
        if (!isLogined()) {
            isOpened = false;
        } else if (!isOpened) {
            AVIMClient client = getClient();
            app.showDebug("正在连接LeanCloud云端...");
            client.open(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e != null) {
                        L.se(e);
                        app.showDebug("无法连接LeanCloud云端，请检查网络后重试");
                        isOpened = false;
                        if (listener != null) {
                            listener.onFailed(eduMessage);
                        }
                    } else {
                        app.showDebug("连接LeanCloud成功");
                        isOpened = true;
                        if (listener != null) {
                            listener.onOpen();
                        }
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onOpen();
            }
        }
    }


    /**
     * Accepts null because open(null, ...) and tryCreateConversation(null, ...) callers pass no
     * message. Only the in-memory status changes here, then EduMessageEvent is fired so listeners
     * can show the failure.
     */
    private void sendMessageFailed(EduMessage eduMessage) {
        if (eduMessage != null) {
            eduMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
            app.fire(new EduMessageEvent(eduMessage));
        }
    }

    @NonNull
    public synchronized AVIMClient getClient() {
        // Looked up by the current user's id on each call, so it always matches whichever user
        // getUser() returns at that moment.
        return AVIMClient.getInstance(getUser().getIdString());
    }

    /**
     * 至少保证会话是建立完毕的
     *
     * @param eduMessage
     * @param eduConversation
     * @param listener
     */
    public synchronized void tryCreateConversation(final EduMessage eduMessage, @NonNull final EduConversation eduConversation, final OnConversationListener listener) {
        // If open fails, the message is marked failed directly and the caller's listener.onFailed
        // is not called; if the user is logged out, no callback runs at all.
        open(eduMessage, new OnClientListener() {
            @Override
            public void onOpen() {
                createConversation(eduMessage, eduConversation, listener);
            }

            @Override
            public void onFailed(final EduMessage eduMessage) {
                sendMessageFailed(eduMessage);
            }
        });
    }

    /**
     * 来获取对应的单聊会话，不存在会建立
     *
     * @param listener
     */
    private synchronized void createConversation(final EduMessage eduMessage, @NonNull final EduConversation eduConversation, final OnConversationListener listener) {
        // Lookup order is stored id, then a server query by members, then creation; each later
        // step runs only if the earlier one found nothing.
        String conversationId = eduConversation.getConversationId();
        if (CheckUtils.notEmpty(conversationId)) {
            // A stored id is used only if the client already holds that conversation; otherwise
            // the code falls through to the server query even though an id exists.
            AVIMConversation conversation = getClient().getConversation(eduConversation.getConversationId());
            if (conversation != null) {
                if (listener != null) {
                    listener.onCreate(conversation);
                }
                return;
            }
        }

        app.showDebug("正在查询单聊会话...");

        final List<String> members = eduConversation.getMembers();
        // With no members there is nothing to query or create, so the call fails at once; without
        // a listener it fails silently.
        if (CheckUtils.isEmpty(members)) {
            if (listener != null) {
                L.se("conversation is invalid conversationId=" + conversationId);
                listener.onFailed(eduMessage);
            }
        } else {
            AVIMConversationQuery query = getClient().getQuery();
            // Matches conversations that include every listed member, and the attr.type filter
            // narrows them to one-to-one conversations.
            query.containsMembers(members);
            query.whereEqualTo("attr.type", ConversationType.ONE_ONE.getCode());

            query.findInBackground(new AVIMConversationQueryCallback() {
                @Override
                public void done(List<AVIMConversation> conversations, AVIMException e) {
                    if (e != null) {
                        L.se(e);
                        app.showDebug("查询会话失败");
                        if (listener != null) {
                            listener.onFailed(eduMessage);
                        }
                    } else {

                        if (CheckUtils.notEmpty(conversations)) {
                            // The first match wins; its id is written to the local record and
                            // saved, so the next call can try the stored id first.
                            AVIMConversation conver = conversations.iterator().next();
                            eduConversation.setConversationId(conver.getConversationId());
                            eduConversationDao.save(eduConversation);
                            // Fired so conversation lists reload after the stored id changed.
                            app.fire(new ConversationsUpdateEvent());
                            if (listener != null) {
                                listener.onCreate(conversations.iterator().next());
                            }
                        } else {
                            // The type attribute set here is the value that the attr.type filters
                            // in this method and in getConversations match, so later queries find
                            // this conversation.
                            Map<String, Object> attrs = new HashMap<String, Object>();
                            attrs.put("type", ConversationType.ONE_ONE.getCode());
                            attrs.put("deviceType", "android");
                            getClient().createConversation(members, attrs, new AVIMConversationCreatedCallback() {
                                @Override
                                public void done(AVIMConversation avimConversation, AVIMException e) {
                                    // Success is judged by a non-null conversation, not by e, and
                                    // e is only logged on the failure branch.
                                    if (avimConversation != null) {
                                        app.showDebug("建立会话成功");
                                        eduConversation.setConversationId(avimConversation.getConversationId());
                                        eduConversationDao.save(eduConversation);
                                        app.fire(new ConversationsUpdateEvent());
                                        if (listener != null) {
                                            listener.onCreate(avimConversation);
                                        }
                                        // The server-side conversation record is saved in the
                                        // background after the listener has already been told, so
                                        // its result does not hold up or change the send.
                                        postSaveContactAsync.execute(new LojaTask<Void>() {
                                            @Override
                                            protected Void onExecute() throws Exception {
                                                accountService.saveConversation(new ConversationParam(eduConversation));
                                                return null;
                                            }
                                        });
                                    } else {
                                        if (listener != null) {
                                            listener.onFailed(eduMessage);
                                        }
                                        L.se(e);
                                        app.showDebug("建立会话失败");
                                    }
                                }
                            });
                        }
                    }
                }
            });

        }
    }

    /**
     * 发送文本消息
     *
     * @param eduConversation
     * @param msg
     */
    public void sendTextMessage(@NonNull EduConversation eduConversation, @NonNull String msg) {
        // Wraps plain text in an SDK text message; storing and sending are left to sendMessage.
        AVIMTextMessage textMessage = new AVIMTextMessage();
        textMessage.setText(msg);
        sendMessage(eduConversation, textMessage);
    }

    /**
     * 发送图片消息
     *
     * @param eduConversation
     * @param path
     */
    public void sendImageMessage(@NonNull EduConversation eduConversation, @NonNull String path) {
        try {
            // This constructor reads the file at path and may throw IOException; in that case a
            // toast is shown and sendMessage is never reached, so nothing is stored locally.
            AVIMImageMessage imageMessage = new AVIMImageMessage(path);
            sendMessage(eduConversation, imageMessage);
        } catch (IOException e) {
            app.showToast("发送图片失败");
            L.se(e);
        }
    }

    /**
     * 发送图片消息
     *
     * @param eduConversation
     * @param file
     */
    public void sendImageMessage(@NonNull EduConversation eduConversation, @NonNull File file) {
        try {
            // Same flow as the path overload, with a File instead of a path string.
            AVIMImageMessage imageMessage = new AVIMImageMessage(file);
            sendMessage(eduConversation, imageMessage);
        } catch (IOException e) {
            app.showToast("发送图片失败");
            L.se(e);
        }
    }

    /**
     * 发送图片消息
     *
     * @param eduConversation
     * @param avFile
     */
    public void sendImageMessage(@NonNull EduConversation eduConversation, @NonNull AVFile avFile, String picture) {
        try {
            // Built from an AVFile, with the device path kept in the localPath attribute; any
            // Exception, not only IOException, ends in the same toast.
            AVIMImageMessage imageMessage = new AVIMImageMessage(avFile);
            Map<String, Object> attrs = new HashMap<String, Object>();
            attrs.put("localPath", picture);
            imageMessage.setAttrs(attrs);
            sendMessage(eduConversation, imageMessage);
        } catch (Exception e) {
            app.showToast("发送图片失败");
            L.se(e);
        }
    }

    /**
     * 发送定位消息
     */
    public void sendLocationMessage(@NonNull EduConversation conversation, @NonNull AVGeoPoint point, String locationDesc, String snapshot) {
        AVIMLocationMessage locationMessage = new AVIMLocationMessage();
        // The caller's snapshot value goes into the mapSnapshot attribute, while the text holds
        // the place description shown with the point.
        Map<String, Object> map = new HashMap<>();
        map.put("mapSnapshot", snapshot);
        locationMessage.setAttrs(map);
        locationMessage.setLocation(point);
        locationMessage.setText(locationDesc);
        sendMessage(conversation, locationMessage);
    }

    /**
     * 发送消息
     *
     * @param eduConversation
     * @param message
     */
    public void sendMessage(@NonNull EduConversation eduConversation, @NonNull AVIMMessage message) {
        // The message is stored locally before any network step, so it exists even if opening or
        // conversation setup fails; the returned EduMessage is the record later marked sent or
        // failed.
        final EduMessage eduMessage = eduMessageDao.send(message, eduConversation, true);
        // Copies into finals so the anonymous listener can capture them.
        final AVIMMessage final_msg = message;
        final EduConversation final_eduConversation = eduConversation;
        tryCreateConversation(eduMessage, eduConversation, new OnConversationListener() {
            @Override
            public void onFailed(EduMessage eduMessage) {
                sendMessageFailed(eduMessage);
            }

            @Override
            public void onCreate(@NonNull AVIMConversation conversation) {
                sendMessage(eduMessage, final_eduConversation, conversation, final_msg);
            }
        });
    }


    /**
     * Last step of every send path: both the local record and the sent SDK message go to
     * sendSuccess on success, and on error the record is marked failed.
     */
    private void sendMessage(@NonNull final EduMessage eduMessage, @NonNull final EduConversation eduConversation, @NonNull AVIMConversation conversation, @NonNull final AVIMMessage message) {
        app.showDebug("正在发送信息...");
        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    app.showDebug("发送成功，msgId=" + message.getMessageId());
                    eduMessageDao.sendSuccess(eduMessage, message, eduConversation, true);
                } else {

                    L.se(e);
                    app.showDebug("发送失败");
                    sendMessageFailed(eduMessage);

                }
            }
        });
    }


    /**
     * 重新发送已保存在本地的消息
     *
     * @param eduMessage
     */
    public void sendMessage(EduMessage eduMessage) {
        // Resends from the SDK message kept on the stored record; no eduMessageDao.send call
        // happens here, so the existing record is reused rather than a new one added.
        final AVIMMessage avimMessage = eduMessage.getAvimMessage();
        final EduConversation eduConversation = eduMessage.getConversation();
        final EduMessage final_eduMessage = eduMessage;
        // Without a stored SDK message there is nothing to send, so the record is marked failed at
        // once.
        if (avimMessage != null) {
            tryCreateConversation(eduMessage, eduConversation, new OnConversationListener() {
                @Override
                public void onFailed(EduMessage eduMessage) {
                    sendMessageFailed(eduMessage);
                }

                @Override
                public void onCreate(@NonNull AVIMConversation conversation) {
                    sendMessage(final_eduMessage, eduConversation, conversation, avimMessage);
                }
            });
        } else {
            sendMessageFailed(eduMessage);
        }
    }


    public void getEduMessages(@NonNull final EduConversation eduConversation, final EduMessage oldestMessage, final EduMessage oldestSuccessMessage) {
        // Local first: the server is asked only when the local page before oldestMessage is empty,
        // and the event's second argument is true for local pages and false for server results.
        List<EduMessage> messageList = eduMessageDao.getEduMessages(eduConversation, oldestMessage);
        //进来的时候必须要判断消息列表是否为空，如果为空就去服务器请求
        if (CheckUtils.notEmpty(messageList)) {
            app.fire(new HistoryEduMessagesEvent(messageList, true));
        } else {

            // No message is being sent, so null is passed; onFailed is empty, so if opening or
            // conversation setup fails, no HistoryEduMessagesEvent is fired.
            tryCreateConversation(null, eduConversation, new OnConversationListener() {
                @Override
                public void onFailed(EduMessage eduMessage) {

                }

                @Override
                public void onCreate(@NonNull AVIMConversation avimConversation) {
                    getEduMessages(eduConversation, avimConversation, oldestMessage, oldestSuccessMessage);
                }
            });

        }
    }

    /**
     * @param oldestSuccessMessage
     *         传送成功的时间最远的一条消息
     * @param oldestMessage
     *         界面上时间最靠近的的一条消息
     */
    private void getEduMessages(@NonNull final EduConversation eduConversation, @NonNull AVIMConversation conversation, final EduMessage oldestMessage, final EduMessage oldestSuccessMessage) {

        String msgId = "";
        // With no sent message yet, ts stays Long.MAX_VALUE, a bound after every message, so the
        // query takes the newest 10; otherwise it pages back from that message's id and timestamp.
        long ts = Long.MAX_VALUE;
        int queryCount = 10;
        if (oldestSuccessMessage != null) {
            msgId = oldestSuccessMessage.getMessageId();
            ts = oldestSuccessMessage.getSendTimestamp();
        }
        conversation.queryMessages(msgId, ts, queryCount, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> avimMessages, AVIMException e) {
                if (e != null) {
                    L.se(e);
                    app.showDebug("出错了");
                    app.fire(new HistoryEduMessagesEvent(null, false));
                } else {
                    app.showDebug("获取历史消息成功");
                    if (CheckUtils.notEmpty(avimMessages)) {
                        for (AVIMMessage avimMessage : avimMessages) {
                            // Server messages were already delivered, so they are marked Sent
                            // before saving, with both flags false, unlike the true, true used for
                            // live incoming messages.
                            avimMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
                            eduMessageDao.save(avimMessage, eduConversation, false, false);
                        }
                        // The page is read back from the DAO rather than fired as raw SDK
                        // messages, so receivers get EduMessage lists just as on the local path,
                        // now with the saved page included.
                        List<EduMessage> eduMessageList = eduMessageDao.getEduMessages(eduConversation, oldestMessage);
                        if (CheckUtils.notEmpty(eduMessageList)) {
                            app.fire(new HistoryEduMessagesEvent(eduMessageList, false));
                        } else {
                            app.fire(new HistoryEduMessagesEvent(null, false));
                        }
                    } else {
                        app.fire(new HistoryEduMessagesEvent(null, false));
                    }
                }
            }
        });
    }

    public List<EduConversation> getConversationsFromLocal() {
        // Each stored conversation gets its newest message and fresh count, so there are two extra
        // DAO queries per conversation; the list is returned as the DAO gave it, empty or null
        // included.
        List<EduConversation> conversations = eduConversationDao.userQueryForAll();
        if (CheckUtils.notEmpty(conversations)) {
            for (EduConversation ec : conversations) {
                EduMessage lastMessage = eduMessageDao.getLatestMessage(ec);
                ec.setLastMessage(lastMessage);
                long freshCount = eduMessageDao.getFreshMessageCount(ec);
                ec.setFreshCount(freshCount);
            }
        }
        return conversations;
    }

    public void getConversations() {
        // Lists the one-to-one conversations of the current user, saves each locally, then fetches
        // contacts for all members. Success is fired before the local saves, and
        // ConversationsUpdateEvent follows once the contact fetch ends; when the user is logged
        // out, no event fires.
        open(null, new OnClientListener() {
            @Override
            public void onOpen() {
                List<String> members = new ArrayList<>();
                members.add(getUserIdString());
                AVIMConversationQuery query = getClient().getQuery();
                query.containsMembers(members);
                //只查询单聊会话
                query.whereEqualTo("attr.type", ConversationType.ONE_ONE.getCode());
                query.findInBackground(new AVIMConversationQueryCallback() {
                    @Override
                    public void done(List<AVIMConversation> avimConversations, AVIMException e) {
                        if (e != null) {
                            L.se(e);
                            app.fire(new GetConversationsResultEvent(false));
                        } else {
                            app.fire(new GetConversationsResultEvent(true));

                            if (CheckUtils.notEmpty(avimConversations)) {
                                List<String> memberIds = new ArrayList<>();
                                for (AVIMConversation avimConversation : avimConversations) {
                                    eduConversationDao.save(avimConversation);
                                    List<String> members = avimConversation.getMembers();
                                    if (CheckUtils.notEmpty(members)) {
                                        memberIds.addAll(members);
                                    }
                                }
                                // The HashSet drops ids repeated across conversations, such as the
                                // user's own id, and loses order; for example, [me, a] and [me, b]
                                // give three ids.
                                asyncGetContacts(new ArrayList<String>(new HashSet<String>(memberIds)));
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed(EduMessage eduMessage) {
                app.fire(new GetConversationsResultEvent(false));
            }
        });

    }

    private void asyncGetContacts(final List<String> memberIds) {
        getContactsAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                // Ids are joined with underscores, so [a, b] is sent as a_b; the call's return
                // value is not used here.
                accountService.getContacts(TextUtils.join("_", memberIds));
                return null;
            }

            @Override
            protected void onFinally(Exception e, Void aVoid) throws Exception {
                // Runs whether the fetch succeeded or failed, so lists refresh either way.
                app.fire(new ConversationsUpdateEvent());
            }
        });
    }

    public EduConversation getEduConversation(AVIMConversation avimConversation) {
        // Returns the local record for a server conversation and creates it the first time one is
        // seen; null for a null conversation or an empty id.
        if (avimConversation == null) {
            return null;
        } else {
            String conversationId = avimConversation.getConversationId();
            if (CheckUtils.isEmpty(conversationId)) {
                return null;
            } else {
                EduConversation conversation = eduConversationDao.queryForUniqueEq("conversationId", conversationId);
                if (conversation == null) {
                    //如果本地没有相关对话，同步过来
                    eduConversationDao.save(avimConversation);
                    // The contact fetch runs in the background, so the record returned below can
                    // exist before its members' contacts do.
                    asyncGetContacts(avimConversation.getMembers());
                    // Queried again so the caller gets the row as the DAO stored it from the SDK
                    // conversation.
                    conversation = eduConversationDao.queryForUniqueEq("conversationId", conversationId);
                }
                return conversation;
            }
        }
    }

    public EduConversation getEduConversation(Contact contact) {
        EduConversation conversation = eduConversationDao.getEduConversation(contact);
        if (conversation == null) {
            // The fallback is not saved here and has no conversation id, so createConversation
            // will search by members or create one.
            conversation = new EduConversation(getUser().getContact(), contact);
        }
        return conversation;
    }

    /**
     * Groups contacts by type in first-seen order and leaves out the current user; for example,
     * types A, B, A give two entries, A with two contacts first. Grouping relies on ContactGroup
     * equals and hashCode treating equal types as one key.
     */
    public List<Map.Entry<ContactGroup, List<Contact>>> getContactsGroup() {
        List<Map.Entry<ContactGroup, List<Contact>>> result = new ArrayList<>();
        Map<ContactGroup, List<Contact>> map = new LinkedHashMap<>();
        List<Contact> contacts = contactDao.userQueryForAll();
        if (CheckUtils.notEmpty(contacts)) {
            for (Contact contact : contacts) {
                if (getUserIdString().equals(contact.getMemberId())) {
                    continue;
                }
                ContactGroup group = new ContactGroup(contact.getType());
                List<Contact> children = map.get(group);
                if (children == null) {
                    children = new ArrayList<>();
                }
                children.add(contact);
                // Put on every add; a LinkedHashMap keeps the position from the first put, so
                // repeated puts do not reorder groups.
                map.put(group, children);
            }
        }
        result.addAll(map.entrySet());
        return result;
    }

    public Contact getContact(Teacher teacher) {
        if (teacher == null) {
            return null;
        } else {

            Contact contact = contactDao.getContact(teacher);
            if (contact == null) {
                // The fallback is a TEACHER contact built from the teacher's id, name and picture,
                // and it is not saved here.
                contact = new Contact(teacher.getIdString(), teacher.getName(), teacher.getPicture(), ContactType.TEACHER);
            }

            return contact;
        }
    }


    /**
     * 收到新消息后保存到本地，本地没有对应会话时先同步会话
     */

    public void onReceiveAVIMMessage(final AVIMTypedMessage message, final AVIMConversation conversation, final AVIMClient client) {
        // Runs in the background because getEduConversation may save a conversation and query
        // again. Text, image and location messages are all saved the same way with both flags
        // true, the casts serve only the debug lines, and any other type is dropped.
        receiveMessageAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                EduConversation eduConversation = getEduConversation(conversation);
                // Null when the SDK conversation is null or has an empty id; the message is then
                // only logged, not stored.
                if (eduConversation == null) {
                    L.se("Fail to get message \n" + "message:" + String.valueOf(message) + "\n" + "conversation:" + String.valueOf(conversation) + "\n" + "client:" + String.valueOf(client));
                } else {
                    MessageType type = MessageType.getType(message.getMessageType());
                    switch (type) {
                        case TEXT:
                            AVIMTextMessage textMessage = (AVIMTextMessage) message;
                            app.showDebug("收到一条新消息：" + textMessage.getText());
                            eduMessageDao.save(message, eduConversation, true, true);
                            break;
                        case IMAGE:
                            AVIMImageMessage imageMessage = (AVIMImageMessage) message;
                            app.showDebug("收到一张图片：" + imageMessage.getFileUrl());
                            eduMessageDao.save(message, eduConversation, true, true);
                            break;
                        case LOCATION:
                            AVIMLocationMessage locationMessage = (AVIMLocationMessage) message;
                            app.showDebug("收到一个位置：" + locationMessage.getLocation());
                            eduMessageDao.save(message, eduConversation, true, true);
                            break;
                        default:
                            break;
                    }
                }
                return null;
            }
        });

    }


    @OnEvent
    void onEvent(@Observes(EventThread.CURRENT) LoginEvent event) {
        // Opens the client right after login, with no message and no listener, so isOpened is
        // already true for later sends.
        open(null, null);
    }

    /**
     * 问题在于这个isDrawing不太好控制，因为在手机快速滑动的时候不断会有drawing的发生
     *
     * @param item
     * @param mapView
     */
    public synchronized void getSnapshot(final @NonNull EduMessage item, final @NonNull MapView mapView) {
        // Only one map snapshot is in flight at a time. While `snapshot` is non-null, further
        // calls do nothing, even for a different item or map view. The field is cleared once the
        // picture has been saved or saving it failed, and that lets the next call start.
        L.v("try snapshot " + item + "\n " + snapshot);
        // The capture is driven by map frames: a frame callback is set on this map view, and each
        // frame marks the map as drawing and starts a 2-second wait when none is pending.
        if (snapshot == null) {
            //有一个小缺陷，因为滑动太快而不保存的话会导致图片一直不成功
            snapshot = new Snapshot(item, mapView, true, false);
            snapshot.mapView.getMap().setOnMapDrawFrameCallback(new BaiduMap.OnMapDrawFrameCallback() {
                @Override
                public void onMapDrawFrame(GL10 gl10, MapStatus mapStatus) {
                    // The field is read once into current because the async result may clear it
                    // between frames.
                    final Snapshot current = snapshot;
                    if (current != null) {
                        current.isDrawing = true;

                        if (!current.isRunning) {
                            // isDrawing is cleared as the wait starts, and any frame within the
                            // next 2000 ms sets it again, so the Runnable skips the capture; for
                            // example, frames at 0 ms and 1500 ms leave isDrawing true at the 2000
                            // ms check.
                            current.isDrawing = false;
                            current.isRunning = true;
                            app.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the save result may have cleared the
                                    // field during the wait.
                                    if (snapshot != null) {
                                        if (!snapshot.isDrawing) {
                                            L.v("start snapshot " + snapshot.item);
                                            snapshot.mapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
                                                @Override
                                                public void onSnapshotReady(final Bitmap bitmap) {
                                                    getSnapshotAsync.execute(new LojaTask<String>() {
                                                        @Override
                                                        protected String onExecute() throws Exception {
                                                            // The bitmap is scaled and center-cropped to 400x300
                                                            // before saving, and the returned local path becomes
                                                            // the message picture.
                                                            return fileHelper.savePictureToLocal(PictureUsage.MAP, ThumbnailUtils.extractThumbnail(bitmap, 400, 300));
                                                        }

                                                        @Override
                                                        protected void onSuccess(String s) throws Exception {
                                                            snapshot.item.setPicture(s);
                                                            // Saved and fired so the message shows its picture;
                                                            // clearing snapshot afterwards lets the next
                                                            // getSnapshot call register a new capture.
                                                            eduMessageDao.save(snapshot.item);

                                                            app.fire(new EduMessageEvent(snapshot.item));
                                                            L.v("success snapshot " + snapshot.item);
                                                            snapshot = null;
                                                        }

                                                        @Override
                                                        protected void onFailure(Exception e) throws Exception {
                                                            // The item keeps no picture, but the slot is freed
                                                            // so a later call can try again.
                                                            snapshot = null;
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        // Reset whether or not a capture started, so the next
                                        // drawn frame can begin a new wait.
                                        snapshot.isRunning = false;
                                    }
                                }
                            }, 2000L);
                        }
                    }
                }
            });
        }
    }

}
