/*
 * Records, as plain strings, which classes carry which injection annotations on their fields,
 * methods and constructors, and fills two flat sets of class names, by adding to collections the
 * caller passes in. The three map-filling methods share one shape: an outer map from annotation
 * class name to an inner map, which maps a class name to a set of member strings. An inner map
 * already present for an annotation is reused, and one is created only when it is missing. The
 * class has no fields, so each call changes only its own argument, and the methods can be called
 * in any order or repeated. fillBindableClasses is the only method that reads state outside its
 * argument: the two fragment flags of FragmentUtil.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Declares no instance or static fields, so everything it produces goes into collections the
 * caller owns. Every instance behaves the same, and a second call with fresh collections yields
 * equal contents. Class names use binary form, with a $ before a nested class's simple name, which
 * is the form Class.getName() returns for a nested class. A key written with a dot instead, such
 * as MyDynamicAdapter.ViewHolder, would not equal that string.
 */
public class AnnotationDatabaseImpl extends AnnotationDatabase
{
    /**
     * Fills the outer map with field entries for six annotations, in this order:
     * InjectFragmentExtra, InjectAsync, InjectWebService, com.google.inject.Inject, InjectResource
     * and InjectExtra. For each annotation it looks up or creates the inner map, then puts one
     * freshly built set of field names per class. A null argument makes the first get throw
     * NullPointerException before anything is added. Because put replaces rather than merges, a
     * class that already had a set in one of these inner maps ends up with only the names listed
     * here.
     */
    public void fillAnnotationClassesAndFieldsNames( HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToFieldSet )
    {
        // Reassigned at each change of annotation to point at that annotation's inner map. Every
        // put that follows goes into whichever inner map this variable holds at that moment, so a
        // put moved above a reassignment would be filed under the previous annotation.
        Map<String, Set<String>> mapClassWithInjectionNameToFieldSet;
        // Points at a new HashSet for each class. The old set is never cleared and reused, because
        // the inner map holds a reference to it, and clearing it would empty the entry just stored
        // for the previous class.
        Set<String> fieldNameSet;

        // Holds the fully qualified annotation name that keys the outer map. Changing it has no
        // effect on the inner-map variable until the get and the null check below run again with
        // the new name.
        String annotationClassName;

        // Written as a string rather than a class literal, so this line neither loads nor checks
        // the annotation type. If the annotation class is renamed or moved, lookups by the new
        // name will not match this key until the string is changed to the same name.
        annotationClassName = "com.fendalix.base.inject.annotations.InjectFragmentExtra";
        // Returns null when the caller's map has no entry for this annotation yet. That case is
        // the only one the next check turns into a new inner map.
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        // Only a missing entry leads to creating a map. An inner map the caller already stored is
        // kept, so its class entries that this method never names stay in place. For example, if
        // the map arrived holding InjectFragmentExtra mapped to an entry for some other fragment,
        // that entry survives next to the four added below.
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            // The new inner map is stored in the outer map before anything is put into it. Since
            // the outer map keeps the reference, the later puts through the local variable still
            // show up in the caller's map without a second put of the inner map.
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        // StudentCaseListFragment's set holds only teacherDetail. The same field name is used
        // again for TeachingExperienceFragment at the end of this block, in a separate set object,
        // so changing one of the two entries leaves the other as it is.
        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherDetail" );
        // This entry is filed under InjectFragmentExtra. StudentCaseListFragment also appears
        // under com.google.inject.Inject with studentCaseAdapter, but the two entries live in
        // different inner maps and neither put replaces the other.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.StudentCaseListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "logType" );
        // LojaLogFragment is keyed here with logType. It is keyed again under InjectAsync with
        // getLogAsync, and under Inject with lojaLogAdapter and debugHelper. Each put goes into a
        // different inner map, so together they record four field names for one class.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.LojaLogFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderType" );
        // OrderListFragment follows the same pattern: orderType here, getOrdersAsync under
        // InjectAsync, and orderAdapter plus orderHelper under Inject. That makes four field names
        // spread over three inner maps.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.OrderListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherDetail" );
        // This is the last of the four InjectFragmentExtra entries. After this put, that inner map
        // holds these four class keys, plus any keys the caller's map already had under this
        // annotation.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeachingExperienceFragment", fieldNameSet );

        // The lookup has to be repeated after the annotation name changes. Without reassigning the
        // inner map first, every InjectAsync put below would land in the InjectFragmentExtra map.
        annotationClassName = "com.fendalix.base.inject.annotations.InjectAsync";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        // Same get-or-create step as for the first annotation. A caller map that already holds
        // InjectAsync entries keeps those entries unless a class below has the same key.
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveNameAsync" );
        // EditRealNameActivity has one InjectAsync field. It also appears under Inject with
        // accountHelper and validator, and under InjectExtra with realName, so its field names are
        // split across three inner maps.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditRealNameActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        // Two names go into one set. HashSet keeps no insertion order, so any code that iterates
        // this set cannot rely on payAsync coming before getOrderAsync.
        fieldNameSet.add( "payAsync" );
        fieldNameSet.add( "getOrderAsync" );
        // SignUpConfirmActivity has entries of every field-and-method kind in this class: these
        // InjectAsync fields, payHelper and orderHelper under Inject, order under InjectExtra, and
        // two Observes methods in fillAnnotationClassesAndMethods.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.SignUpConfirmActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getConversationsAsync" );
        // ImFragment here and ConversationListFragment further down both list
        // getConversationsAsync. Each has its own set object, so the equal strings do not link the
        // two entries.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ImFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getCancelOrderReasonsAsync" );
        // CancelOrderReasonPopWindow has entries in four inner maps: here, under Inject with three
        // fields, under InjectResource with backgroundDrawable, and in the constructor map with a
        // Context parameter.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postGenerateVerifyCodeAsync" );
        fieldNameSet.add( "postRegisterAsync" );
        // RegisterActivity's two names share one set. Adding a name that is already present would
        // leave the set unchanged, so a repeated add inside one block could never create a second
        // entry.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.RegisterActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveSchoolAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditSchoolActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveFeedbackAsync" );
        // FeedbackActivity holds a single name here. Under Inject it also has accountHelper and
        // validator, a pair that several edit activities in this method share, each in its own
        // set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.FeedbackActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getMyTeacherAsync" );
        fieldNameSet.add( "postConcernTeacherAsync" );
        // TeacherDetailsH5Activity lists two names here. TeacherDetailsActivity below lists the
        // same two plus getTeacherDetailsAsync, in a separate set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsH5Activity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getCitiesAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CityPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getMyTeacherAsync" );
        fieldNameSet.add( "getTeacherDetailsAsync" );
        fieldNameSet.add( "postConcernTeacherAsync" );
        // TeacherDetailsActivity's set has three names, two of which also appear in
        // TeacherDetailsH5Activity's set. Equal strings in different sets stay independent
        // entries, one per class key.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getTeachersAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeacherListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getDataAsync" );
        fieldNameSet.add( "getTeachersAsync" );
        // TeacherListFragment2 has getDataAsync on top of the getTeachersAsync that
        // TeacherListFragment has. The two keys therefore differ here, even though their Inject
        // sets further down list the same ten names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeacherListFragment2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveGradeAsync" );
        fieldNameSet.add( "getGradesAsync" );
        // GradeDialog has two names here. It is also keyed under Inject with three fields and in
        // the constructor map with a single Context parameter.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.dialogs.GradeDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSignUpAsync" );
        // ExperienceSignUpActivity, OneToOneSignUpActivity and LessonSignUpActivity each list
        // postSignUpAsync in their own set. All three are also keyed in the method map with
        // PayEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ExperienceSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "logoutAsync" );
        // SettingsActivity has logoutAsync here. Its Inject entry below lists accountHelper,
        // updateHelper and testSettingsHelper.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.SettingsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getEduConversationAsync" );
        fieldNameSet.add( "getEduMessagesAsync" );
        // ImActivity has two names here, five under Inject, two under InjectExtra and four
        // observed event methods. That is thirteen strings across four inner maps for one class.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ImActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveAddressAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditAddressActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSupportAsync" );
        // The key names a nested class, and it only equals the binary name because of the $
        // separator. The outer MyDynamicAdapter, which is listed in fillBindableClasses, is a
        // different string and is not affected by this entry.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.MyDynamicAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getTeacherCommentsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CurriculumCommentActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getConversationsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ConversationListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postModifyPhoneAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ModifyPhoneActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postPictureAsync" );
        // FileHelper is keyed in exactly the same way as the view classes. The maps make no
        // distinction between kinds of class, so any class name string can serve as a key.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.FileHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getCouponsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CouponListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getCurriculumsAsync" );
        // MyLessonFragment2 lists getCurriculumsAsync here, while MyLessonFragment further down
        // lists two different names. Keys that differ only by a trailing digit are unrelated
        // strings.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.MyLessonFragment2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSignUpAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OneToOneSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getGradesAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.GradesPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getContactsGroupAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ContactListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSignUpAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.LessonSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSavePhoneAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditPhoneActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getFiltersAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.FilterPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getTeacherHomeDataAsync" );
        fieldNameSet.add( "postConcernAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherHomeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "updateAsync" );
        // UpdateHelper has updateAsync here. Under Inject it has application, loadingDialog and
        // activity.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.UpdateHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getFixedDataIgnoreErrorAsync" );
        fieldNameSet.add( "getFixedDataAsync" );
        // WelcomeActivity's set holds two names. HashSet ignores the order in which they are
        // added, so putting getFixedDataAsync first would produce an equal set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.WelcomeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getUnCommentLessonsAsync" );
        fieldNameSet.add( "getSchedulesAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.MyLessonFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getSnapshotAsync" );
        // getSnapshotAsync is listed for MapHelper here, for ChooseLocationActivity next, and for
        // ImHelper near the end of this block, each time in a separate set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.MapHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getSnapshotAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ChooseLocationActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getForumDataAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ForumFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getOrdersAsync" );
        // This is OrderListFragment's second put in this method, but the variable now holds the
        // InjectAsync inner map. The earlier put with orderType therefore stays in the
        // InjectFragmentExtra map. Had both puts gone into the same inner map, only the later set
        // would remain.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.OrderListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postGenerateVerifyCodeAsync" );
        fieldNameSet.add( "loginAsync" );
        // LoginView has two names here. It also has six under Inject, which is where its helper
        // and validator fields are filed.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.widgets.LoginView", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getOrderAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OrderDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postCommentAsync" );
        fieldNameSet.add( "getRatingsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CommentCurriculumActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getMyDynamicsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDynamicListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getLogAsync" );
        // LojaLogFragment's InjectAsync entry. Its InjectFragmentExtra entry with logType, put
        // earlier, is unaffected because the two puts go into different inner maps.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.LojaLogFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postModifyPasswordAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ModifyPasswordActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postSaveGenderAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.dialogs.GenderDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getSubjectsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.SubjectsPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getOrderOverviewAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OrderActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "getContactsAsync" );
        fieldNameSet.add( "receiveMessageAsync" );
        fieldNameSet.add( "getSnapshotAsync" );
        fieldNameSet.add( "postSaveContactAsync" );
        // ImHelper's set holds four names, the most of any set in the InjectAsync block. ImHelper
        // also has one InjectWebService name, four Inject names and one observed event.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.im.ImHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postCommentAsync" );
        fieldNameSet.add( "getCommentsAsync" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.DynamicDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "postGenerateVerifyCodeAsync" );
        fieldNameSet.add( "postForgotPasswordAsync" );
        // This is the last InjectAsync entry. ForgotPasswordActivity's Inject set below holds four
        // more names, including verifyCodeHelper.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ForgotPasswordActivity", fieldNameSet );

        // The InjectWebService block that starts here has seven keys, all of them helper classes.
        // It repeats the same get-or-create step, so a caller map that already held this
        // annotation keeps its other class entries.
        annotationClassName = "com.fendalix.base.inject.annotations.InjectWebService";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "educationService" );
        // EducationHelper has one web service field here. Under Inject it has seven field names,
        // kept in a separate inner map.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.EducationHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "authenticationService" );
        fieldNameSet.add( "accountService" );
        // AccountHelper has two service fields here, three Inject fields further down, and one
        // Observes method for AutoLoginFailedEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.AccountHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationService" );
        fieldNameSet.add( "accountService" );
        // AccountEducationHelper shares the accountService name with AccountHelper, ImHelper and
        // FileHelper in this block, each in its own one- or two-element set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.AccountEducationHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "authenticationService" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.VerifyCodeHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountService" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.im.ImHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountService" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.FileHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderService" );
        // OrderHelper's single name here is the last InjectWebService entry. Its Inject entry,
        // cancelOrderReasonDao, is the last put of the Inject block.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.OrderHelper", fieldNameSet );

        // The Inject block that starts here is the largest in this method. The same annotation
        // name also keys the map filled by fillAnnotationClassesAndConstructors. If a caller
        // passed one map object to both methods, they would share an inner map, and for a class
        // such as CancelOrderReasonPopWindow the later put would replace the earlier set.
        annotationClassName = "com.google.inject.Inject";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "context" );
        fieldNameSet.add( "orderHelper" );
        fieldNameSet.add( "cancelOrderReasonAdapter" );
        // CancelOrderReasonPopWindow lists three Inject fields, one of them context. Its
        // constructor entry, which takes android.content.Context, is recorded separately by
        // fillAnnotationClassesAndConstructors.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "verifyCodeHelper" );
        fieldNameSet.add( "verifyCodeValidator" );
        fieldNameSet.add( "registerValidator" );
        // RegisterActivity lists four Inject fields here. Its two InjectAsync names from the
        // earlier block live in a different inner map and are not counted in this set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.RegisterActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "fileHelper" );
        fieldNameSet.add( "activity" );
        // PhotoHelper is keyed with app, fileHelper and activity. photoHelper is in turn listed as
        // a field name for MyInfoActivity and ImActivity.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.utils.PhotoHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditSchoolActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "photoHelper" );
        fieldNameSet.add( "gradeDialog" );
        fieldNameSet.add( "genderDialog" );
        // MyInfoActivity lists four fields here. It is also keyed in the method map with
        // UserInfoEvent and PictureEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.MyInfoActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teachingExperienceAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeachingExperienceFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "studentCaseDialog" );
        // StudentCaseAdapter$ViewHolder lists studentCaseDialog. StudentCaseDialog itself is keyed
        // in the constructor map with a Context parameter.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.StudentCaseAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "locationHelper" );
        fieldNameSet.add( "cityAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CityPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        // lojaContext is the only name in the sets of eight ViewHolder keys in this block:
        // CurriculumAdapter, TeacherAdapter, TeacherAdapter2, ExperienceLessonAdapter,
        // OneToOneLessonAdapter, UnCommentCurriculumAdapter, LessonAdapter and OrderAdapter. Each
        // of them gets its own one-element set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.CurriculumAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "contactDao" );
        // ContactsSaver lists contactDao, as do ImHelper and EduConversationDao further down.
        // These are three separate sets holding an equal string.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.webservices.results.ContactsSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.MineFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "shareHelper" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "adAdapter" );
        fieldNameSet.add( "ratingAdapter" );
        fieldNameSet.add( "oneToOneLessonAdapter" );
        fieldNameSet.add( "imHelper" );
        fieldNameSet.add( "testHelper" );
        fieldNameSet.add( "lessonAdapter" );
        fieldNameSet.add( "experienceLessonAdapter" );
        fieldNameSet.add( "inflater" );
        fieldNameSet.add( "myDynamicAdapter" );
        // TeacherDetailsActivity lists twelve names here, the largest single set in this class.
        // Set size is not checked anywhere, so any number of adds is accepted.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "conditions" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "filterPopWindow" );
        fieldNameSet.add( "inputMethodManager" );
        fieldNameSet.add( "subjectsPopWindow" );
        fieldNameSet.add( "gradesPopWindow" );
        fieldNameSet.add( "cityPopWindow" );
        fieldNameSet.add( "inflater" );
        fieldNameSet.add( "teacherAdapter" );
        // TeacherListFragment lists ten names. TeacherListFragment2 below lists the same ten
        // names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeacherListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "conditions" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "filterPopWindow" );
        fieldNameSet.add( "inputMethodManager" );
        fieldNameSet.add( "subjectsPopWindow" );
        fieldNameSet.add( "gradesPopWindow" );
        fieldNameSet.add( "cityPopWindow" );
        fieldNameSet.add( "inflater" );
        fieldNameSet.add( "teacherAdapter" );
        // This set is built again rather than reusing TeacherListFragment's set. If both keys
        // shared one set object, a later change to either entry would show up in both.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.TeacherListFragment2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "cancelOrderAsync" );
        fieldNameSet.add( "cancelOrderReasonPopWindow" );
        fieldNameSet.add( "validator" );
        fieldNameSet.add( "orderHelper" );
        // CancelOrderDialog has four names here. It is also keyed with a Context constructor and
        // with an Observes method for CancelOrderReasonSelectedEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.dialogs.CancelOrderDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "updateHelper" );
        fieldNameSet.add( "phoneHelper" );
        // TestSettingsActivity lists configDao, updateHelper and phoneHelper, the same three kinds
        // of names that MainActivity and PhoneHelper draw on near the end of this block.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TestSettingsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.TeacherAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.TeacherAdapter2$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "handlerProvider" );
        // EventListenerThreadingDecorator is keyed with one field, handlerProvider.
        // com.google.inject.Provider is one of the names in fillBindableClasses.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.event.eventListener.factory.EventListenerThreadingDecorator", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditAddressActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "curriculumCommentAdapter" );
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "ratingAdapter" );
        fieldNameSet.add( "inflater" );
        // CurriculumCommentActivity lists five Inject names here. It also has
        // getTeacherCommentsAsync under InjectAsync and teacherDetail under InjectExtra.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CurriculumCommentActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "phraseDao" );
        fieldNameSet.add( "cityDao" );
        fieldNameSet.add( "subjectDao" );
        fieldNameSet.add( "fixedDataSaver" );
        fieldNameSet.add( "ratingDao" );
        fieldNameSet.add( "gradeDao" );
        fieldNameSet.add( "filterDao" );
        // EducationHelper's seven names here are mostly DAO fields and one saver. FixedDataSaver,
        // which is listed among these names, has its own eight-name entry further down.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.EducationHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "context" );
        // LojaPopWindow lists app and context. Each pop-window key in these maps lists only what
        // is recorded for that exact name, because nothing here copies one key's names into
        // another key's set.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.LojaPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "subjectsPopWindow" );
        fieldNameSet.add( "gradesPopWindow" );
        fieldNameSet.add( "validator" );
        // ModifyPhoneActivity lists five names here. It also has Observes methods for
        // SubjectSelectedEvent and GradeSelectedEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ModifyPhoneActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "context" );
        fieldNameSet.add( "userDao" );
        // FileHelper lists context and userDao here, after postPictureAsync under InjectAsync and
        // accountService under InjectWebService.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.FileHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        // LojaDialog has only app. The dialogs keyed elsewhere in this method each have their own
        // sets with no link to this one.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.LojaDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "couponAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CouponListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "gradeAdapter" );
        // GradesPopWindow lists educationHelper and gradeAdapter. It also has backgroundDrawable
        // under InjectResource and a Context constructor.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.GradesPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.LessonSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditPhoneActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "imHelper" );
        fieldNameSet.add( "myDynamicAdapter" );
        // TeacherHomeActivity lists three names here. It also has two InjectAsync names and
        // teacherId under InjectExtra.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherHomeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "application" );
        fieldNameSet.add( "loadingDialog" );
        fieldNameSet.add( "activity" );
        // UpdateHelper lists application here, while many other keys use app. These are different
        // strings, and each set holds exactly the names written for it.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.UpdateHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "locationHelper" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "imHelper" );
        fieldNameSet.add( "testSettingsHelper" );
        // WelcomeActivity lists five names. With its two InjectAsync names that makes seven
        // recorded fields for this class.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.WelcomeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "imageLoader" );
        fieldNameSet.add( "inflater" );
        // LojaBaseAdapter lists app, imageLoader and inflater. The same three names are put for
        // LojaPagerAdapter, LojaExpandableListAdapter and LojaUltimateAdapter, each in a fresh
        // set.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.adapters.LojaBaseAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "imageLoader" );
        // LojaActivity lists app, lojaContext and imageLoader, the same three names as
        // LojaFragment further down. LojaActivity is also keyed in the method map with
        // LojaLogEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.LojaActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "fileHelper" );
        fieldNameSet.add( "eduMessageDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.MapHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "userDao" );
        // AuthenticationInfoSaver lists userDao, as do FileHelper, RestCacheDao, TestHelper and
        // LojaUserDao in their own sets.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.savers.AuthenticationInfoSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.widgets.NumberPicker", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "locationHelper" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "fileHelper" );
        fieldNameSet.add( "poiAdapter" );
        // ChooseLocationActivity lists four names here. It also has getSnapshotAsync under
        // InjectAsync and two observed events, PoiSelectedEvent and LocationEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ChooseLocationActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "context" );
        // LojaDao lists app and context. It is also keyed in the method map with OnLowMemoryEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.db.LojaDao", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.ExperienceLessonAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "recommendTeacherMyDynamicAdapter" );
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "gradesPopWindow" );
        fieldNameSet.add( "myConcernTeacherMyDynamicAdapter" );
        // ForumFragment lists five names, including two adapter fields whose names differ only in
        // their prefix.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ForumFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "imageLoader" );
        fieldNameSet.add( "inflater" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.adapters.LojaPagerAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.OneToOneLessonAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "eduMessageDao" );
        // ConversationAdapter$ViewHolder lists lojaContext and eduMessageDao, one name more than
        // the eight single-name ViewHolder entries.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.ConversationAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.utils.text.Validator", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "cancelLessonTipDialog" );
        fieldNameSet.add( "cancelOrderDialog" );
        fieldNameSet.add( "curriculumArrangementAdapter" );
        fieldNameSet.add( "orderHelper" );
        // OrderDetailsActivity lists four names here. It also has getOrderAsync under InjectAsync,
        // order under InjectExtra and an OrderUpdateEvent observer.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OrderDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "lojaLogDao" );
        fieldNameSet.add( "activity" );
        // PayHelper lists configDao, lojaLogDao and activity. payHelper is in turn listed as a
        // field of SignUpConfirmActivity.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.pay.PayHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "editableRatingAdapter" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CommentCurriculumActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "contactDao" );
        // EduConversationDao is keyed both here, for a field, and in the constructor map, with a
        // DatabaseHelper parameter. A class can therefore appear in both kinds of data at once.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.db.daos.EduConversationDao", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ModifyPasswordActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "genderAdapter" );
        // GenderDialog lists accountHelper and genderAdapter here, and postSaveGenderAsync under
        // InjectAsync.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.dialogs.GenderDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "gradePriceAdapter" );
        fieldNameSet.add( "educationHelper" );
        // GradesPricePopWindow lists gradePriceAdapter and educationHelper. It has no InjectAsync
        // entry, unlike GradesPopWindow.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.GradesPricePopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "shareHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.AboutUsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "subjectAdapter" );
        fieldNameSet.add( "educationHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.SubjectsPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OrderActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "context" );
        // LojaContext lists accountHelper and context here. It also has protocolTitle under
        // InjectResource, in a different inner map.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.LojaContext", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "studentCaseAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.StudentCaseListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "imageLoader" );
        fieldNameSet.add( "inflater" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.adapters.LojaExpandableListAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "eduConversationDao" );
        fieldNameSet.add( "fileHelper" );
        fieldNameSet.add( "eduMessageDao" );
        fieldNameSet.add( "contactDao" );
        // ImHelper's four Inject names complete its field entries. Together with its InjectAsync
        // and InjectWebService sets, that makes nine recorded field names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.im.ImHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "eduConversationDao" );
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "fixedDataSaver" );
        fieldNameSet.add( "userDao" );
        // TestHelper lists four names. testHelper appears in turn in the sets of
        // TeacherDetailsActivity, TeacherDetailsH5Activity, AccountHelper and LojaHelper.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.TestHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "cityDao" );
        // LocationHelper lists accountHelper and cityDao here. Its constructor entry, taking
        // android.app.Application, is recorded separately.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.LocationHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lnImpl" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.utils.log.L", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditRealNameActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "payHelper" );
        fieldNameSet.add( "orderHelper" );
        // SignUpConfirmActivity lists payHelper and orderHelper. orderHelper appears in many sets
        // in this block, each its own object.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.SignUpConfirmActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "shareHelper" );
        fieldNameSet.add( "accountHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.MyInviteCodeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "imHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ImFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "validator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.FeedbackActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "shareHelper" );
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "adAdapter" );
        fieldNameSet.add( "imHelper" );
        fieldNameSet.add( "testHelper" );
        // TeacherDetailsH5Activity lists five names, all of which also appear among
        // TeacherDetailsActivity's twelve.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsH5Activity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        // CityAdapter is keyed as an outer class, not a ViewHolder. Its entry holds only
        // accountHelper.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.CityAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "imHelper" );
        // ImAdapter$ViewHolder and ImAdapter, further down, are separate keys. The nested class
        // lists configDao and imHelper, while the outer class lists three names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.ImAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "userDao" );
        // RestCacheDao lists userDao here. It also takes a DatabaseHelper in its recorded
        // constructor.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.db.daos.RestCacheDao", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "studentGradeAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.dialogs.GradeDialog", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "eventManager" );
        // App lists only eventManager here. Its recorded constructor takes three parameters, all
        // of them Android platform types.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.App", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaLogDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.DebugHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "loadingDialog" );
        // LojaAsyncFull lists three fields here. It is also keyed in the constructor map with a
        // zero-parameter constructor.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.task.LojaAsyncFull", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teachingExperienceAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherIntroductionActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teachingExperienceAdapter" );
        // TeacherIntroductionActivity2 has the same single name as TeacherIntroductionActivity
        // just above. It also has teacherDetail under InjectExtra.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherIntroductionActivity2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ExperienceSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "updateHelper" );
        fieldNameSet.add( "testSettingsHelper" );
        // SettingsActivity lists three names here. It has logoutAsync under InjectAsync.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.SettingsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "locationHelper" );
        fieldNameSet.add( "photoHelper" );
        fieldNameSet.add( "imAdapter" );
        fieldNameSet.add( "validator" );
        fieldNameSet.add( "imHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ImActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.UnCommentCurriculumAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "accountEducationHelper" );
        // MyDynamicAdapter$ViewHolder lists three names here. Under InjectAsync it has
        // postSupportAsync.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.MyDynamicAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "configDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.savers.OrderNotifyUrlSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "conversationAdapter" );
        fieldNameSet.add( "imHelper" );
        // ConversationListFragment lists conversationAdapter and imHelper. It is also keyed in the
        // method map with four event types.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ConversationListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lessonTimeAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.LessonTimeListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "curriculumAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.MyLessonFragment2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "gradesPricePopWindow" );
        fieldNameSet.add( "orderHelper" );
        fieldNameSet.add( "gradeDao" );
        // OneToOneSignUpActivity lists three names here, plus oneToOneLesson under InjectExtra and
        // observers for GradePriceSelectedEvent and PayEvent.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OneToOneSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "imHelper" );
        fieldNameSet.add( "contactExpandableAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ContactListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "resources" );
        fieldNameSet.add( "educationHelper" );
        fieldNameSet.add( "filterAdapter" );
        // FilterPopWindow lists resources, and android.content.res.Resources is among the names in
        // fillBindableClasses.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.FilterPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "unCommentCurriculumAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.MyLessonFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "imageLoader" );
        // LojaFragment lists the same three names as LojaActivity, in a separate set.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.LojaFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "conversationDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.db.daos.ContactDao", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.LessonAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "userDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.db.LojaUserDao", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "orderAdapter" );
        fieldNameSet.add( "orderHelper" );
        // This is OrderListFragment's third field entry, going into the Inject inner map. Its
        // entries under InjectFragmentExtra and InjectAsync stay as they are.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.OrderListFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "testHelper" );
        fieldNameSet.add( "phoneHelper" );
        fieldNameSet.add( "filterDao" );
        // AccountHelper lists testHelper, phoneHelper and filterDao here. Its two service names
        // are in the InjectWebService map.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.AccountHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "lojaContext" );
        fieldNameSet.add( "verifyCodeValidator" );
        fieldNameSet.add( "verifyCodeHelper" );
        fieldNameSet.add( "loginValidator" );
        fieldNameSet.add( "testSettingsHelper" );
        // LoginView lists six names. verifyCodeHelper and verifyCodeValidator also appear together
        // for RegisterActivity and ForgotPasswordActivity.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.widgets.LoginView", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "myDynamicAdapter" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDynamicListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaLogAdapter" );
        fieldNameSet.add( "debugHelper" );
        // LojaLogFragment's Inject entry lists two names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.LojaLogFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "imageLoader" );
        fieldNameSet.add( "inflater" );
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.adapters.LojaUltimateAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        // TestSettingsHelper lists lojaContext. testSettingsHelper appears as a field name for
        // WelcomeActivity, SettingsActivity and LoginView.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.TestSettingsHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "filterDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.savers.AreaFilterSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "fileHelper" );
        fieldNameSet.add( "imHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.ImAdapter", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "telephonyManager" );
        fieldNameSet.add( "wifiManager" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "context" );
        // PhoneHelper lists four names. The platform names android.telephony.TelephonyManager and
        // android.net.wifi.WifiManager are among those added by fillBindableClasses.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.PhoneHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.AccountEducationHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "phraseDao" );
        fieldNameSet.add( "cityDao" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "orderNotifyUrlSaver" );
        fieldNameSet.add( "subjectDao" );
        fieldNameSet.add( "cancelOrderReasonDao" );
        fieldNameSet.add( "ratingDao" );
        fieldNameSet.add( "filterDao" );
        // FixedDataSaver lists eight names. Six of them, phraseDao, cityDao, subjectDao,
        // ratingDao, filterDao and configDao, also appear in EducationHelper's or other keys'
        // sets.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.savers.FixedDataSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "eduConversationDao" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.savers.EduConversationsSaver", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountEducationHelper" );
        fieldNameSet.add( "validator" );
        fieldNameSet.add( "postSupportAsync" );
        fieldNameSet.add( "dynamicCommentAdapter" );
        // DynamicDetailsActivity lists four names here. It also has two InjectAsync names and
        // myDynamic under InjectExtra.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.DynamicDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "accountHelper" );
        fieldNameSet.add( "postValidator" );
        fieldNameSet.add( "verifyCodeHelper" );
        fieldNameSet.add( "verifyCodeValidator" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ForgotPasswordActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "locationHelper" );
        fieldNameSet.add( "updateHelper" );
        fieldNameSet.add( "phoneHelper" );
        // MainActivity lists three names. It is keyed only in this map and in
        // fillClassesContainingInjectionPointSet.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.MainActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "app" );
        fieldNameSet.add( "configDao" );
        fieldNameSet.add( "testHelper" );
        fieldNameSet.add( "userDao" );
        // LojaHelper lists four names, among them testHelper and userDao.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.db.LojaHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lojaContext" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.adapters.OrderAdapter$ViewHolder", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "cancelOrderReasonDao" );
        // OrderHelper's entry is the last Inject put. After this line the variable is reassigned,
        // so a put added below would go to the next annotation's map.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.OrderHelper", fieldNameSet );

        // The InjectResource block that starts here has nine keys. It follows the same
        // get-or-create step as the earlier annotations.
        annotationClassName = "roboguice.inject.InjectResource";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        // backgroundDrawable is the only name for six pop-window keys in this block.
        // android.graphics.drawable.Drawable is added by fillBindableClasses.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CityPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "slidingBlockDrawable" );
        // ImFragment's resource field is slidingBlockDrawable. Its other entries are
        // getConversationsAsync under InjectAsync and imHelper under Inject.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.fragments.ImFragment", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "protocolTitle" );
        // LojaContext lists protocolTitle. Its two Inject names were put into a different inner
        // map, so the two entries coexist.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.LojaContext", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "generateVerifyCodeString" );
        // VerifyCodeHelper lists generateVerifyCodeString. The class also has
        // authenticationService under InjectWebService.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.helpers.VerifyCodeHelper", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.GradesPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.GradesPricePopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.SubjectsPopWindow", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "backgroundDrawable" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.windows.FilterPopWindow", fieldNameSet );

        // The InjectExtra block that starts here is the last one in this method. It has
        // twenty-four keys, each one an activity class name.
        annotationClassName = "roboguice.inject.InjectExtra";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get( annotationClassName );
        if( mapClassWithInjectionNameToFieldSet == null )
        {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put( annotationClassName, mapClassWithInjectionNameToFieldSet  );
        }

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherDetail" );
        // TeacherIntroductionActivity lists teacherDetail. The same field name is used under
        // InjectFragmentExtra for two fragment keys, and those are separate entries in a different
        // inner map.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherIntroductionActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherDetail" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherIntroductionActivity2", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "order" );
        // SignUpConfirmActivity, OrderDetailsActivity, PaySuccessActivity and PayingActivity each
        // list order, every time in a new set.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.SignUpConfirmActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "realName" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditRealNameActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "imageUri" );
        // ImageActivity is keyed only here among the field maps. It is also in
        // fillClassesContainingInjectionPointSet.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ImageActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "order" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OrderDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacher" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDynamicListActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "oneToOneLesson" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.OneToOneSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "curriculum" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CommentCurriculumActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "experienceLesson" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ExperienceSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "phone" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditPhoneActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lesson" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.LessonSignUpActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherId" );
        // TeacherHomeActivity lists teacherId. It also has two InjectAsync names and three Inject
        // names.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherHomeActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "eduConversation" );
        fieldNameSet.add( "contact" );
        // ImActivity lists two extras, eduConversation and contact.
        // com.zentaro.app.db.models.EduConversation and Contact are among the names in
        // fillBindableClasses.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.ImActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "school" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditSchoolActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "address" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.EditAddressActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacher" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsH5Activity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacherDetail" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.CurriculumCommentActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "myDynamic" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.DynamicDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "teacher" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.TeacherDetailsActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "title" );
        fieldNameSet.add( "url" );
        // LojaWebActivity lists title and url. It is the only key in this block from the base
        // views package.
        mapClassWithInjectionNameToFieldSet.put( "com.fendalix.base.views.LojaWebActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "order" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.PaySuccessActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "order" );
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.PayingActivity", fieldNameSet );

        fieldNameSet = new HashSet<String>();
        fieldNameSet.add( "lesson" );
        // This is the final put of the method. LessonTimeListActivity lists lesson here and
        // lessonTimeAdapter under Inject.
        mapClassWithInjectionNameToFieldSet.put( "com.zentaro.app.views.activities.LessonTimeListActivity", fieldNameSet );
    }

    /**
     * Fills the outer map with method entries for the single annotation roboguice.event.Observes.
     * Each string joins a method name and its parameter type with a colon. For example,
     * "onEvent:com.zentaro.app.events.PayEvent" names a method onEvent that takes one PayEvent
     * parameter. A null argument throws NullPointerException at the first get. As with fields, an
     * existing inner map is reused, and put replaces a class's set rather than merging it.
     */
    public void fillAnnotationClassesAndMethods( HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToMethodsSet )
    {
        // Set once to the Observes inner map and never reassigned, because this method handles
        // only one annotation.
        Map<String, Set<String>> mapClassWithInjectionNameToMethodSet;
        // Gets a new HashSet for each class. The map stores the set by reference, so reusing one
        // set across classes would make all of those keys share its contents.
        Set<String> methodSet;

        String annotationClassName;

        // The annotation name is a plain string, so nothing here checks that the class exists. A
        // key with a different spelling would simply be a separate outer entry.
        annotationClassName = "roboguice.event.Observes";
        mapClassWithInjectionNameToMethodSet = mapAnnotationToMapClassWithInjectionNameToMethodsSet.get( annotationClassName );
        // Only a missing Observes entry leads to a new inner map. Class entries the caller already
        // had under Observes and that are not named here remain unchanged.
        if( mapClassWithInjectionNameToMethodSet == null )
        {
            mapClassWithInjectionNameToMethodSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToMethodsSet.put( annotationClassName, mapClassWithInjectionNameToMethodSet  );
        }

        methodSet = new HashSet<String>();
        // Both strings use the method name onEvent and differ only in the type after the colon.
        // Because the type is part of the string, the two overloads stay separate elements of one
        // set.
        methodSet.add( "onEvent:com.zentaro.app.events.RePayEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.PayFailedEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.SignUpConfirmActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.GetConversationsResultEvent" );
        // ImFragment observes LoginEvent, which is listed for nine class keys in this method. Each
        // key holds its own set containing that string.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.ImFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.CurriculumCommentSuccessEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.MyLessonFragment2", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.GradePriceSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.PayEvent" );
        // OneToOneSignUpActivity is one of four keys that list PayEvent, alongside
        // LessonSignUpActivity, TeacherDetailsActivity and ExperienceSignUpActivity.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.OneToOneSignUpActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.FixedDataEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.windows.GradesPopWindow", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.ConversationsUpdateEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.ContactListFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.PayEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.LessonSignUpActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.CitySelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.FixedDataEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.windows.FilterPopWindow", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.UserInfoEvent" );
        methodSet.add( "onEvent:com.fendalix.base.event.events.PictureEvent" );
        // The PictureEvent type lives in the base event package and the UserInfoEvent type in the
        // app events package. Both are stored as full names, so neither is confused with a
        // same-named class in another package.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.MyInfoActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.CurriculumCommentSuccessEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.MyLessonFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.LojaLogEvent" );
        // LojaActivity observes LojaLogEvent. Nothing here passes this entry on to the activity
        // keys listed elsewhere, so each key covers only its own name.
        mapClassWithInjectionNameToMethodSet.put( "com.fendalix.base.views.LojaActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.UserInfoEvent" );
        methodSet.add( "onEvent:com.fendalix.base.event.events.PictureEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.MineFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.ConcernTeacherEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.PayEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.TeacherDetailsActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.PoiSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LocationEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.ChooseLocationActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.FilterSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LocationEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.SubjectSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.CitySelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.GradeSelectedEvent" );
        // TeacherListFragment observes five event types. TeacherListFragment2 below lists the same
        // five in a separate set.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.TeacherListFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.FilterSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LocationEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.SubjectSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.CitySelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.GradeSelectedEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.TeacherListFragment2", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.fendalix.base.event.events.OnLowMemoryEvent" );
        // LojaDao observes OnLowMemoryEvent. That type is also one of the names added by
        // fillBindableClasses.
        mapClassWithInjectionNameToMethodSet.put( "com.fendalix.base.db.LojaDao", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.CancelOrderReasonSelectedEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.dialogs.CancelOrderDialog", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.GradeSelectedEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.ForumFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.OrderUpdateEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.OrderListFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.OrderUpdateEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.OrderDetailsActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.PayEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.ExperienceSignUpActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        // LoginActivity is keyed only in this method map. It still appears in
        // fillClassesContainingInjectionPointSet, which adds class names regardless of which kind
        // of entry they have.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.LoginActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.FixedDataEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.windows.SubjectsPopWindow", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.PictureBeforeSaveEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.PoiEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.EduMessageEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.HistoryEduMessagesEvent" );
        // ImActivity observes four event types, the most tied with ConversationListFragment below.
        // TeacherListFragment and its second version each have five.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.ImActivity", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.ConversationsUpdateEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.EduMessageEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.ConversationFreshEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.fragments.ConversationListFragment", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.LoginEvent" );
        // ImHelper is the only helper key in this map apart from AccountHelper below. Both are
        // listed with a single event.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.helpers.im.ImHelper", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.fendalix.base.event.events.AutoLoginFailedEvent" );
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.helpers.AccountHelper", methodSet );

        methodSet = new HashSet<String>();
        methodSet.add( "onEvent:com.zentaro.app.events.SubjectSelectedEvent" );
        methodSet.add( "onEvent:com.zentaro.app.events.GradeSelectedEvent" );
        // This is the last Observes entry. ModifyPhoneActivity lists SubjectSelectedEvent and
        // GradeSelectedEvent, which TeacherListFragment also observes.
        mapClassWithInjectionNameToMethodSet.put( "com.zentaro.app.views.activities.ModifyPhoneActivity", methodSet );

    }

    /**
     * Fills the outer map with constructor entries under com.google.inject.Inject. Each string
     * starts with <init> and appends each parameter type after a colon, in parameter order, and a
     * bare <init> means a constructor with no parameters. For example, App's entry lists
     * Application, ConnectivityManager and WindowManager as its first, second and third
     * parameters. Each class set here holds exactly one constructor string. Null handling and
     * reuse of an existing inner map work as in the other two map methods.
     */
    public void fillAnnotationClassesAndConstructors( HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToConstructorsSet )
    {
        // Set once to the Inject inner map of the caller's constructor map. If the caller passes
        // the same map object that received field entries, this variable points at that shared
        // inner map.
        Map<String, Set<String>> mapClassWithInjectionNameToConstructorSet;
        Set<String> constructorSet;

        String annotationClassName;

        annotationClassName = "com.google.inject.Inject";
        mapClassWithInjectionNameToConstructorSet = mapAnnotationToMapClassWithInjectionNameToConstructorsSet.get( annotationClassName );
        // An existing Inject inner map is reused. If field entries had been placed in this same
        // map, put would replace a field set with a constructor set for any class keyed in both,
        // for example GradeDialog.
        if( mapClassWithInjectionNameToConstructorSet == null )
        {
            mapClassWithInjectionNameToConstructorSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToConstructorsSet.put( annotationClassName, mapClassWithInjectionNameToConstructorSet  );
        }

        constructorSet = new HashSet<String>();
        // DatabaseHelper's constructor takes a Context. DatabaseHelper in turn is the single
        // parameter type of every DAO constructor recorded below.
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.db.DatabaseHelper", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.app.Application" );
        // LojaImageLoader's constructor takes android.app.Application. The parameter type is
        // written with its full package name, so android.app.Application and
        // android.content.Context remain distinct strings.
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.utils.image.LojaImageLoader", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.GradesPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.FilterPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        // EduMessageDao is the first of many DAO keys whose constructor takes only
        // com.fendalix.base.db.DatabaseHelper. Each one gets its own one-element set.
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.EduMessageDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.CityDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.views.LojaActivity" );
        // LoadingDialog's constructor takes a LojaActivity rather than a Context, unlike the other
        // dialog keys in this method.
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.LoadingDialog", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.GradeDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.StudentCaseDialog", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.FilterDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.PhraseDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.CityPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context:com.zentaro.app.db.daos.ConfigDao" );
        // MapHelper's constructor has two parameters, Context and then ConfigDao. The order inside
        // the string follows the parameter order, so swapping them would describe a different
        // constructor.
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.helpers.MapHelper", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.ContactDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.app.Application" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.utils.log.LnImpl", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.RestCacheDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.GradeDialog", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.CancelOrderDialog", constructorSet );

        constructorSet = new HashSet<String>();
        // This is the only three-parameter entry in this method. Each of its parameter type names
        // also appears in fillBindableClasses.
        constructorSet.add( "<init>:android.app.Application:android.net.ConnectivityManager:android.view.WindowManager" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.App", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.LojaLogDao", constructorSet );

        constructorSet = new HashSet<String>();
        // A bare <init> with no colon stands for a zero-parameter constructor. LojaAsync below has
        // the same entry.
        constructorSet.add( "<init>" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.task.LojaAsyncFull", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.task.LojaAsync", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.CancelOrderReasonDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.EduConversationDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.ConfigDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.GradesPricePopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.GenderDialog", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.windows.SubjectsPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.RatingDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.UserDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.views.dialogs.CancelLessonTipDialog", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.content.Context" );
        mapClassWithInjectionNameToConstructorSet.put( "com.fendalix.base.views.LojaPopWindow", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.UserConfigDao", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.umeng.socialize.controller.UMSocialService:com.fendalix.base.views.LojaActivity" );
        // ShareHelper's constructor takes two parameters: first a type from a separate library
        // package, then LojaActivity. That library type is also listed in fillBindableClasses.
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.helpers.ShareHelper", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:android.app.Application" );
        // LocationHelper takes an Application, like LojaImageLoader and LnImpl above. Each has its
        // own set holding an equal string.
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.helpers.LocationHelper", constructorSet );

        constructorSet = new HashSet<String>();
        constructorSet.add( "<init>:com.fendalix.base.db.DatabaseHelper" );
        mapClassWithInjectionNameToConstructorSet.put( "com.zentaro.app.db.daos.SubjectDao", constructorSet );

    }

    /**
     * Adds class names to the caller's set. Several of these names are keyed in the field, method
     * or constructor maps above. A name already in the set is left unchanged by add, so a second
     * call adds nothing new, and a null set throws NullPointerException at the first add.
     */
    public void fillClassesContainingInjectionPointSet( HashSet<String> classesContainingInjectionPointsSet )
    {
        // Order here carries no meaning, because HashSet does not keep insertion order. Moving a
        // line changes nothing in the resulting set.
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow" );
        // LoadingDialog is keyed only in the constructor map. It is still added here, so this set
        // covers constructor entries as well as field and method entries.
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.LoadingDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.CityDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.RegisterActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.EditSchoolActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.utils.PhotoHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.StudentCaseDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.MyInfoActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.TeachingExperienceFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.CityPopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.StudentCaseAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.CurriculumAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.webservices.results.ContactsSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.MineFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherDetailsActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.TeacherListFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.TeacherListFragment2" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.TeacherAdapter2$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherIntroductionActivity2" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.CancelOrderDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TestSettingsActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.ConfigDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.TeacherAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.event.eventListener.factory.EventListenerThreadingDecorator" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.EditAddressActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.CurriculumCommentActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.EducationHelper" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.LojaPopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ModifyPhoneActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.FileHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.CouponListActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.LojaDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.PayingActivity" );
        // ImageActivity has only an InjectExtra field entry, and it appears in this set too.
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ImageActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.GradesPopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.EduMessageDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.EditPhoneActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.LessonSignUpActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherHomeActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.UpdateHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.WelcomeActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.PhraseDao" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.adapters.LojaBaseAdapter" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.LojaActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.MapHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.savers.AuthenticationInfoSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.widgets.NumberPicker" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ChooseLocationActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.db.LojaDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.ForumFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.ExperienceLessonAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.adapters.LojaPagerAdapter" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.OneToOneLessonAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.ConversationAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.OrderDetailsActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.utils.text.Validator" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.pay.PayHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.CommentCurriculumActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.EduConversationDao" );
        // LoginActivity has only an Observes method entry, and it is listed here as well.
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.LoginActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.GenderDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ModifyPasswordActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.GradesPricePopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.SubjectsPopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.AboutUsActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.UserDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.OrderActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.LojaContext" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.StudentCaseListFragment" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.adapters.LojaExpandableListAdapter" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.im.ImHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.ShareHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.TestHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.LocationHelper" );
        // Added under its full binary name like the other entries.
        classesContainingInjectionPointsSet.add( "com.fendalix.base.utils.log.L" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.SignUpConfirmActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.EditRealNameActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.ImFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.MyInviteCodeActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.GradeDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.FeedbackActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.FilterDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherDetailsH5Activity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.CityAdapter" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.ImAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.GradeDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.RestCacheDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.LojaLogDao" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.App" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.DebugHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.CancelOrderReasonDao" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.task.LojaAsync" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.task.LojaAsyncFull" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherIntroductionActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ExperienceSignUpActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.SettingsActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ImActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.UnCommentCurriculumAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.MyDynamicAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.savers.OrderNotifyUrlSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.ConversationListFragment" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.LojaWebActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.LessonTimeListActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.SubjectDao" );
        // DatabaseHelper's only entry above is its Context constructor, and it is listed here.
        classesContainingInjectionPointsSet.add( "com.fendalix.base.db.DatabaseHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.MyLessonFragment2" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.utils.image.LojaImageLoader" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.OneToOneSignUpActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.ContactListFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.windows.FilterPopWindow" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.MyLessonFragment" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.LojaFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.VerifyCodeHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.ContactDao" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.utils.log.LnImpl" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.LessonAdapter$ViewHolder" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.db.LojaUserDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.OrderListFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.PaySuccessActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.widgets.LoginView" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.AccountHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.TeacherDynamicListActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.fragments.LojaLogFragment" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.TestSettingsHelper" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.views.adapters.LojaUltimateAdapter" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.ImAdapter" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.savers.AreaFilterSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.PhoneHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.RatingDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.dialogs.CancelLessonTipDialog" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.AccountEducationHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.savers.FixedDataSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.savers.EduConversationsSaver" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.DynamicDetailsActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.ForgotPasswordActivity" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.db.daos.UserConfigDao" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.activities.MainActivity" );
        classesContainingInjectionPointsSet.add( "com.fendalix.base.db.LojaHelper" );
        classesContainingInjectionPointsSet.add( "com.zentaro.app.views.adapters.OrderAdapter$ViewHolder" );
        // This is the last add. OrderHelper has entries in two field maps, InjectWebService and
        // Inject.
        classesContainingInjectionPointsSet.add( "com.zentaro.app.helpers.OrderHelper" );
    }

    /**
     * Adds type names to the caller's set. The set includes event types, adapters, DAOs, helpers,
     * model classes, Android platform services and java.lang types. Several entries match
     * parameter types in the constructor map, such as Context, Application, ConnectivityManager,
     * WindowManager and DatabaseHelper. The last two entries depend on FragmentUtil's static flags
     * at call time, so calls made under different flag values can give different sets. A null set
     * throws NullPointerException at the first add.
     */
    public void fillBindableClasses( HashSet<String> injectedClasses )
    {
        // The set holds type names only, with no annotation or member information attached. Event
        // types such as RePayEvent sit next to adapters and DAOs without any grouping.
        injectedClasses.add( "com.zentaro.app.events.RePayEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.LessonTimeAdapter" );
        injectedClasses.add( "com.zentaro.app.views.windows.CancelOrderReasonPopWindow" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CurriculumCommentAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.GenderAdapter" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.LoadingDialog" );
        injectedClasses.add( "com.zentaro.app.db.daos.CityDao" );
        injectedClasses.add( "com.fendalix.base.utils.PhotoHelper" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.StudentCaseDialog" );
        injectedClasses.add( "com.zentaro.app.views.adapters.ConversationAdapter" );
        // Model classes such as Contact and EduConversation are listed here. ImActivity's
        // InjectExtra field names, contact and eduConversation, match these type names.
        injectedClasses.add( "com.zentaro.app.db.models.Contact" );
        injectedClasses.add( "com.zentaro.app.views.windows.CityPopWindow" );
        injectedClasses.add( "com.zentaro.app.events.EduMessageEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.StudentGradeAdapter" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.CancelOrderDialog" );
        injectedClasses.add( "com.zentaro.app.webservices.AccountService" );
        injectedClasses.add( "android.net.wifi.WifiManager" );
        injectedClasses.add( "com.zentaro.app.views.adapters.TeachingExperienceAdapter" );
        injectedClasses.add( "com.zentaro.app.events.CitySelectedEvent" );
        injectedClasses.add( "com.zentaro.app.db.daos.ConfigDao" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CancelOrderReasonAdapter" );
        injectedClasses.add( "com.zentaro.app.db.models.EduConversation" );
        injectedClasses.add( "com.zentaro.app.events.FixedDataEvent" );
        injectedClasses.add( "com.zentaro.app.helpers.EducationHelper" );
        // android.content.Context is the parameter type of several constructor entries, including
        // DatabaseHelper, CancelOrderReasonPopWindow and the dialog and pop-window keys.
        injectedClasses.add( "android.content.Context" );
        injectedClasses.add( "com.zentaro.app.helpers.FileHelper" );
        injectedClasses.add( "com.zentaro.app.views.adapters.MyDynamicAdapter" );
        injectedClasses.add( "com.zentaro.app.events.HistoryEduMessagesEvent" );
        injectedClasses.add( "com.zentaro.app.events.PoiSelectedEvent" );
        injectedClasses.add( "com.zentaro.app.views.windows.GradesPopWindow" );
        injectedClasses.add( "com.zentaro.app.views.adapters.OrderAdapter" );
        injectedClasses.add( "com.zentaro.app.db.daos.EduMessageDao" );
        injectedClasses.add( "com.zentaro.app.views.adapters.DynamicCommentAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CouponAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.UpdateHelper" );
        injectedClasses.add( "com.zentaro.app.db.daos.PhraseDao" );
        // com.google.inject.Provider is a generic type, but only its raw name is stored. Any type
        // argument is not part of the string.
        injectedClasses.add( "com.google.inject.Provider" );
        injectedClasses.add( "com.fendalix.base.views.LojaActivity" );
        injectedClasses.add( "com.zentaro.app.webservices.AuthenticationService" );
        injectedClasses.add( "com.zentaro.app.events.GradePriceSelectedEvent" );
        injectedClasses.add( "com.zentaro.app.webservices.OrderService" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.MyDynamic" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.Lesson" );
        injectedClasses.add( "com.zentaro.app.events.CurriculumCommentSuccessEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.RatingAdapter" );
        injectedClasses.add( "com.zentaro.app.events.GradeSelectedEvent" );
        injectedClasses.add( "android.content.res.Resources" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.Curriculum" );
        injectedClasses.add( "com.fendalix.base.utils.text.Validator" );
        injectedClasses.add( "com.zentaro.app.helpers.pay.PayHelper" );
        injectedClasses.add( "com.zentaro.app.db.daos.EduConversationDao" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.GenderDialog" );
        injectedClasses.add( "com.zentaro.app.views.windows.GradesPricePopWindow" );
        // java.lang.String and java.lang.Long are stored under their full names. A short name such
        // as String would be a different string and would not match.
        injectedClasses.add( "java.lang.String" );
        injectedClasses.add( "com.zentaro.app.views.windows.SubjectsPopWindow" );
        injectedClasses.add( "com.zentaro.app.views.adapters.EditableRatingAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.UnCommentCurriculumAdapter" );
        injectedClasses.add( "com.zentaro.app.db.daos.UserDao" );
        injectedClasses.add( "com.fendalix.base.LojaContext" );
        injectedClasses.add( "com.zentaro.app.views.adapters.GradeAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.PoiAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.im.ImHelper" );
        injectedClasses.add( "com.zentaro.app.views.adapters.LessonAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.ShareHelper" );
        injectedClasses.add( "com.zentaro.app.helpers.TestHelper" );
        injectedClasses.add( "com.zentaro.app.events.OrderUpdateEvent" );
        injectedClasses.add( "com.zentaro.app.helpers.LocationHelper" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CurriculumArrangementAdapter" );
        injectedClasses.add( "com.fendalix.base.event.events.OnLowMemoryEvent" );
        injectedClasses.add( "com.zentaro.app.events.FilterSelectedEvent" );
        injectedClasses.add( "java.lang.Long" );
        injectedClasses.add( "com.zentaro.app.views.adapters.SubjectAdapter" );
        injectedClasses.add( "com.zentaro.app.db.daos.GradeDao" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CurriculumAdapter" );
        injectedClasses.add( "com.zentaro.app.events.PictureBeforeSaveEvent" );
        injectedClasses.add( "com.zentaro.app.db.daos.FilterDao" );
        injectedClasses.add( "com.zentaro.app.events.LocationEvent" );
        injectedClasses.add( "com.zentaro.app.events.ConversationFreshEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.CityAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.OneToOneLessonAdapter" );
        // A type from a separate library package, listed because ShareHelper's recorded
        // constructor names it as a parameter type.
        injectedClasses.add( "com.umeng.socialize.controller.UMSocialService" );
        injectedClasses.add( "com.zentaro.app.webservices.params.OrderType" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.GradeDialog" );
        injectedClasses.add( "com.zentaro.app.events.PayFailedEvent" );
        injectedClasses.add( "com.zentaro.app.db.daos.LojaLogDao" );
        injectedClasses.add( "com.fendalix.base.App" );
        injectedClasses.add( "com.zentaro.app.helpers.DebugHelper" );
        injectedClasses.add( "com.zentaro.app.db.daos.CancelOrderReasonDao" );
        injectedClasses.add( "com.fendalix.base.task.LojaAsync" );
        injectedClasses.add( "com.zentaro.app.events.PoiEvent" );
        injectedClasses.add( "com.zentaro.app.events.LojaLogEvent" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.Teacher" );
        // android.graphics.drawable.Drawable sits in this set. backgroundDrawable and
        // slidingBlockDrawable are the InjectResource field names recorded in the field map.
        injectedClasses.add( "android.graphics.drawable.Drawable" );
        injectedClasses.add( "com.zentaro.app.events.ConversationsUpdateEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.FilterAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.savers.OrderNotifyUrlSaver" );
        injectedClasses.add( "com.zentaro.app.db.types.LojaLogType" );
        injectedClasses.add( "com.fendalix.base.utils.log.LnInterface" );
        injectedClasses.add( "com.zentaro.app.views.adapters.ExperienceLessonAdapter" );
        injectedClasses.add( "com.zentaro.app.events.LoginEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.LojaLogAdapter" );
        injectedClasses.add( "com.zentaro.app.db.daos.SubjectDao" );
        injectedClasses.add( "com.fendalix.base.db.DatabaseHelper" );
        injectedClasses.add( "com.fendalix.base.utils.image.LojaImageLoader" );
        injectedClasses.add( "android.view.inputmethod.InputMethodManager" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.Conditions" );
        injectedClasses.add( "android.view.WindowManager" );
        injectedClasses.add( "com.zentaro.app.views.windows.FilterPopWindow" );
        injectedClasses.add( "com.zentaro.app.events.GetConversationsResultEvent" );
        injectedClasses.add( "com.zentaro.app.events.UserInfoEvent" );
        injectedClasses.add( "com.zentaro.app.events.SubjectSelectedEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.ContactExpandableAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.ExperienceLesson" );
        injectedClasses.add( "com.zentaro.app.helpers.VerifyCodeHelper" );
        injectedClasses.add( "com.zentaro.app.views.adapters.StudentCaseAdapter" );
        injectedClasses.add( "com.zentaro.app.db.daos.ContactDao" );
        injectedClasses.add( "com.zentaro.app.webservices.EducationService" );
        injectedClasses.add( "com.zentaro.app.views.adapters.TeacherAdapter" );
        injectedClasses.add( "com.zentaro.app.views.adapters.TeacherAdapter2" );
        injectedClasses.add( "android.telephony.TelephonyManager" );
        injectedClasses.add( "com.zentaro.app.webservices.AccountEducationService" );
        injectedClasses.add( "com.zentaro.app.events.CancelOrderReasonSelectedEvent" );
        injectedClasses.add( "com.zentaro.app.events.ConcernTeacherEvent" );
        injectedClasses.add( "android.view.LayoutInflater" );
        injectedClasses.add( "com.zentaro.app.helpers.AccountHelper" );
        injectedClasses.add( "com.zentaro.app.helpers.TestSettingsHelper" );
        injectedClasses.add( "com.zentaro.app.views.adapters.ImAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.PhoneHelper" );
        // android.app.Application appears both here and as the first parameter type in App's
        // constructor entry.
        injectedClasses.add( "android.app.Application" );
        injectedClasses.add( "com.fendalix.base.event.LojaEventManager" );
        injectedClasses.add( "com.zentaro.app.db.daos.RatingDao" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.EduOrder" );
        injectedClasses.add( "com.zentaro.app.views.dialogs.CancelLessonTipDialog" );
        injectedClasses.add( "android.net.ConnectivityManager" );
        injectedClasses.add( "com.zentaro.app.views.adapters.AdAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.TeacherDetail" );
        injectedClasses.add( "com.zentaro.app.helpers.AccountEducationHelper" );
        injectedClasses.add( "com.zentaro.app.helpers.savers.FixedDataSaver" );
        injectedClasses.add( "com.zentaro.app.events.PayEvent" );
        injectedClasses.add( "com.zentaro.app.views.adapters.GradePriceAdapter" );
        injectedClasses.add( "com.zentaro.app.helpers.objs.OneToOneLesson" );
        injectedClasses.add( "com.zentaro.app.helpers.OrderHelper" );
        injectedClasses.add( "com.fendalix.base.event.events.PictureEvent" );
        // Read on every call, so the platform FragmentManager name is added only when
        // FragmentUtil.hasNative is true at that moment. Everything above is added
        // unconditionally.
        if( FragmentUtil.hasNative )
        {
            injectedClasses.add( "android.app.FragmentManager" );
        }
        // Checked independently of hasNative, so both FragmentManager names can be present, either
        // one alone, or neither. For example, with hasNative false and hasSupport true, only the
        // support-library name is added.
        if( FragmentUtil.hasSupport )
        {
            injectedClasses.add( "android.support.v4.app.FragmentManager" );
        }
    }
}
